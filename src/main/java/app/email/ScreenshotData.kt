package app.email

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A screenshot the app took, with the driver's comment, as it goes into a bug report.
 */
class ScreenshotData(val file: File, var comment: String = "") {
    val displayName: String get() = file.name

    val bitmap: Bitmap by lazy { BitmapFactory.decodeFile(file.path) }

    /** When the screenshot was taken, e.g. "05.03.2025 14:07:12". */
    fun formatTimestamp(): String =
        SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale("cs", "CZ")).format(Date(file.lastModified()))
}
