/*
 * Pairs an optional bitmap with its text and compares the two by value.
 */
package app.model.rows

import android.graphics.Bitmap

class TtpImageText(val bitmap: Bitmap?, val text: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TtpImageText) return false

        if (bitmap != other.bitmap) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        // A null bitmap adds 0, so for such an object the hash equals the text's own hash.
        var result = bitmap?.hashCode() ?: 0
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "TTPImagesText(bitmap=$bitmap, text=$text)"
    }
}
