/*
 * Packages one of two composable bodies as a zero-argument composable object. The constructor that
 * is called fixes the variant, and invoke switches on it to draw either a dialog toggle around the
 * stored composable or a gradient divider using the stored modifier.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.imagepicker.ScreenComponents
import app.tasks3.UiHelpers

/**
 * Shows either a dialog toggle around a composable (variant 0) or a gradient divider (variant 1)
 */
class ContentSlot: @Composable ()-> Unit {
    /**
     * Each constructor sets exactly one of composable or modifier to match its variant, which is
     * why the non-null assertions in invoke hold.
     */
    private val composable : @Composable (() -> Unit)?
    private val modifier: Modifier?
    private val variant : Int
    private val position: Int

    constructor(
        content: Modifier,
        changed: Int,
        defaults: Int
    ) {
        this.variant = 1
        this.position = 0
        this.composable = null
        this.modifier = content
    }

    constructor(
        position: Int,
        content: @Composable () -> Unit,
        changed: Int
    ) {
        this.variant = 0
        this.position = position
        this.composable = content
        this.modifier = null
    }
    @Composable
    override fun invoke() {
        when(variant){
            0 -> UiHelpers.ShowDialogToggle(position= position, composable = composable!!)
            else -> ScreenComponents.gradientDivider(modifier!!)
        }
    }
}
