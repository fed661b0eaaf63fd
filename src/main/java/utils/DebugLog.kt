package utils

import cz.melterel.etd.model.logger.Logger

/** Writes this text as a debug line of the app log. */
fun String.debugLog() = Logger.d("DEBUG", this)
