package profession

/**
 * The profession of whoever did a brake test (ÚZB, JZB) as the brake report gives it, a code number.
 * The app holds no table of names for these codes, so the code is shown as it comes; a missing one
 * shows as "".
 */
fun Int?.getUZBName(): String = this?.toString() ?: ""
