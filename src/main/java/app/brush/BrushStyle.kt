/*
 * Wraps a shader brush value and an alpha as a BrushSpec, exposing the value as its brush and
 * always reporting the unspecified default as its packed size.
 */
package app.brush

import graphics.BrushBase
import graphics.BrushDefaults
import graphics.ShaderBrushValue

data class BrushStyle(val value: ShaderBrushValue, override val alpha: Float) : BrushSpec {
    override val packedSize: Long
        get() {
            BrushDefaults.initMarker
            return BrushDefaults.unspecifiedValue
        }
    override val brush: BrushBase get() = value
}
