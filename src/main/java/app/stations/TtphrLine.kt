/*
 * Wraps one line of text as a MarkerInterface value; two lines are equal exactly when their texts
 * match, and the hash is the text's hash.
 */
package app.stations

class TtphrLine(val text: String) : MarkerInterface {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TtphrLine) {
            return false
        }
        if (text != other.text) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "TTPHRLine(text=$text)"
    }
}
