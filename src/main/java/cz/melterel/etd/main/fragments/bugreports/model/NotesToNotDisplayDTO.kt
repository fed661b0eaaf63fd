package cz.melterel.etd.main.fragments.bugreports.model

/** Body of GET /LOG/ZobNotes: the notes that are not to be displayed. */
data class NotesToNotDisplayDTO(
    val undisplayedNotes: List<String>
)
