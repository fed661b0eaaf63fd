/*
 * Immutable holder of graffiti flags and range, integer object, place, state and status codes,
 * plus free text; the date stays an unparsed String.
 */
package cz.melterel.etd.main.fragments.zbhv.model.entity

data class AoCommentsExt(
    val bGraffitiRacism: Boolean,
    val bGraffitiVulgarity: Boolean,
    val dtDate: String,
    val iGraffitiRange: Int,
    val iObject: Int,
    val iObjectExt: Int,
    val iPlaceExt: Int,
    val iState: Int,
    val iStateExt: Int,
    val iStatus: Int,
    val sAdditionalText: String,
    val sPlace: String
)
