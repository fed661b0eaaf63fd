package app.display

/**
 * The station qualifiers that the normal (NORMAL_XML) timetable hides on its own, before the
 * forbidden qualifiers of the route are added: every default entry but the excluded ones.
 * Nothing in the app or its data names such a qualifier, so the lists hold none.
 */
object StationDisplayDefaults {
    val excludedPrimary: List<String> = emptyList()
    val excludedSecondary: List<String> = emptyList()
    val excludedTertiary: List<String> = emptyList()
    private val entries: List<String> = emptyList()

    fun allEntries(): List<String> = entries
}
