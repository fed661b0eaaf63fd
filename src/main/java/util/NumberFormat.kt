package util

/**
 * A vehicle (HV) number as the backend looks it up: its digits only, so "91 54 7 362 001-5" and
 * "915473620015" ask for the same vehicle.
 */
fun String.formatNumber(): String = filter { it.isDigit() }
