package app.imagepicker

/** Builds a label around a count, e.g. concat(3, "Vybráno: ", " snímků") gives "Vybráno: 3 snímků". */
object StringFormatter {
    fun concat(count: Int, prefix: String, suffix: String): String = prefix + count + suffix
}
