package encoding

import android.util.Base64

/**
 * The UTF-8 bytes of this text in Base64, on one line (as query parameters carry it).
 */
fun String.encodeToBase64(): String = Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
