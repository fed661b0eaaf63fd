package spo.model

import java.time.LocalDate

data class SpoTrackline(
    val id: Int,
    val name: String,
    val trainDirection: String?,
    val validFrom: LocalDate,
    val validTo: LocalDate,
    val isFav: Boolean,
) {
    /** The point of the trackline on the SPO timeline: the start of its validity. */
    val time: LocalDate get() = validFrom

    /**
     * Id is 0, and both validity dates are set to today's date when the object is built.
     */
    constructor(
        name: String,
        direction: String? = "",
        isFav: Boolean
    ) : this(0, name, direction, LocalDate.now(), LocalDate.now(), isFav)
}
