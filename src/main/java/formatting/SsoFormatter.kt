package formatting

/** A vehicle's implicit SSO code as the vehicle list shows it, in the series column. */
object SsoFormatter {
    fun format(code: Int): String = code.toString()
}
