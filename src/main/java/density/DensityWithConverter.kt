/*
 * Converts sp-tagged sizes to pixels through the scale converter and the screen density, and turns
 * floats back into packed sp values.
 */
package density

import app.fontscale.ScaleConverter
import units.packFloatBits

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: ScaleConverter
) : FabMenuStateImpl {
    override fun Long.toPx(): Float {
        if (type() != TextUnitType.Sp) throw IllegalStateException("Only Sp can convert to Px")
        // Pixels are the converter's dp for this value times density; for example, 10 dp at
        // density 2 gives 20 px.
        return converter.convertSpToDp(this.value) * density
    }

    override fun Float.toSp(): Long {
        val fontSizeInt = converter.convertDpToSp(this)
        return packFloatBits(fontSizeInt,TextUnitType.Sp)




    }


}
