package cz.melterel.etd.xmlttp.model.row

import cz.melterel.etd.xmlttp.model.Pictogram

/**
 * showBrake and brakePercentId are vars in the constructor, so changing them changes equals and
 * hashCode.
 */
data class ColumnBrake(
    val speedText: String,
    val brakePercent1: String,
    val brakePercent2: String,
    val imgBehind: Pictogram?,

    var showBrake: Boolean = false,
    var brakePercentId: String = ""
)

/** Same speed and brake percents (the shown flag and the id aside): the row need not repeat the brake. */
fun ColumnBrake.isSameAs(other: ColumnBrake): Boolean =
    speedText == other.speedText && brakePercent1 == other.brakePercent1 && brakePercent2 == other.brakePercent2
