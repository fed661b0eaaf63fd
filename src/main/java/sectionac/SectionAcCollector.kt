package sectionac

/**
 * A confirmed track section of a ride, as the JalvoTro screen marks it.
 */
data class SectionAcCollector(
    val sectionId: Int,
    val startKm: String,
    val endKm: String,
    val note: String,
    val trackSectionStart: String,
    val trackSectionEnd: String
)
