package app.map4

import cz.melterel.etd.xmlttp.model.Track

data class TrackItem(
    val id: Int,
    val track: Track,
    val position: Int,
    val name: String,
    val primary: Boolean,
    val sortOrder: Int,
    val message: String,
){
    /**
     * These are declared in the body, so equals, hashCode and copy ignore them.
     */
    var selected: Boolean = false

    var label: String = ""

    /** The header's names: the track's id, and whether the ride follows it unless the driver chooses another. */
    val trackId: Int get() = id
    val isDefault: Boolean get() = primary


    override fun toString(): String {
        return "$id - $name is selected: $selected is primary: $primary"
    }

}
