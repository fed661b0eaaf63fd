package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A time in ms as "dd.MM.yyyy HH:mm:ss", for the log. */
fun formatTime(millis: Long): String =
    SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale("cs", "CZ")).format(Date(millis))
