/*
 * Restartable composable lambda that picks one of three composables by kind. Kind 0 shows a
 * content box for a Modifier, kind 1 a trackline row for a String, and any other kind an accordion
 * over a list of SpoRecord. payload is cast to match, and each call forwards the stored flags with
 * bit 0 set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spo.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.components.AccordionSPOList
import app.spo.content.ContentBoxHelper
import app.spo.views.spoTracklineRow

class TextModifierLambda(
    private val flags: Int,
    private val kind: Int,
    private val payload: Any
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                val modifier = payload as Modifier
                ContentBoxHelper.contentBox(modifier = modifier,
                    composer = p1,
                    `$changed` = updateChangedFlags(flags or 1))
            }
            1 -> {
                val spoTrackline = payload as String
                spoTracklineRow(spoTrackline = spoTrackline,
                    composer = p1,
                    `$changed` = updateChangedFlags(flags or 1))
            }
            else -> {
                // Only the List type is checked at run time because element types are erased, so a
                // list of the wrong element type fails later, where an item is used.
                val list = payload as List<spo.model.SpoRecord>
                AccordionSPOList(spoTrackline = list,
                    composer = p1,
                    `$changed` = updateChangedFlags(flags or 1))
            }
        }
    }
}
