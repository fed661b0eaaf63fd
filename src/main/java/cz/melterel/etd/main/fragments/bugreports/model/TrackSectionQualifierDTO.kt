package cz.melterel.etd.main.fragments.bugreports.model

/** Body of GET /LOG/TrackQualifier: the track-section qualifiers. */
data class TrackSectionQualifierDTO(
    val trackSectionQualifier: List<String>
)
