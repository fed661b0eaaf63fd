/*
 * Chooses between two lazy list slots by type and casts its untyped constructor arguments to
 * match. The type 0 path keeps three callbacks, one per replace group. Each is rebuilt only when
 * the handler changed or the slot is still empty, then all three go to SuggestionInput with the
 * suggestion count, typed number and suggestions. Other types pick a header title, strip its HTML
 * and draw it above a spacer and divider.
 */
package app.norravex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope as d_2
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer as r_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.callbacks.UiCallback
import app.compose.compose
import spo.model.SPORecord as TrackSectionItem
import app.tasks3.UiHelpers
import app.ui.callbacks2.ResultDispatcher
import cz.melterel.etd.evmerio.R
import tasks.SuggestionInput

// Lazy list content: type 0 shows the HV number input bound to the shared handler,
// any other type shows the section header built from the first list entry or the fallback text.
class TrainListLambda(
    val state: Any,
    val type: Int,
    val driveDetailsSharedHandler: Any
) : Function3<d_2, r_2, Int, Unit> {
    /**
     * The type decides what state and driveDetailsSharedHandler must hold. Type 0 needs
     * NorraVexScreenState and NorraVexScreenCallbacks; any other type needs a List and a String fallback.
     * A wrong pairing throws ClassCastException at the cast.
     */
    override fun invoke(p1: d_2, p2: r_2, p3: Int) {
        when (type) {
            0 -> {
                // This may skip only when the 0x51 bits of p3 equal exactly 16 and p2.skipping holds.
                // For example, p3 = 16 may skip, while 17 or 80 always draw.
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    val hvState = state as NorraVexScreenState
                    // The count is one more than the list size, so a 3-entry list passes 4.
                    val suggestionsCount = hvState.list.size + 1
                    // Each remembered callback sits in its own replace group with a fixed key, so
                    // the three rememberedValue slots stay apart. Every start needs its
                    // endReplaceGroup.
                    p2.startReplaceGroup(-675173979)
                    val handler = driveDetailsSharedHandler as NorraVexScreenCallbacks
                    // changed(handler) turns true when a different handler arrives, which forces a
                    // new callback even though an older one is remembered.
                    val upChanged = p2.changed(handler)
                    var onMoveUpLambda = p2.rememberedValue()
                    // Composer.Empty means nothing was stored yet, so the first composition always
                    // builds each callback.
                    val empty = r_2.Empty
                    if (upChanged || onMoveUpLambda === empty) {
                        onMoveUpLambda = UiCallback(15, handler)
                        // Storing the new object lets later passes with the same handler reuse it
                        // instead of allocating again.
                        p2.updateRememberedValue(onMoveUpLambda)
                    }
                    p2.endReplaceGroup()
                    p2.startReplaceGroup(-675171090)
                    val downChanged = p2.changed(handler)
                    var onMoveDownLambda = p2.rememberedValue()
                    if (downChanged || onMoveDownLambda === empty) {
                        onMoveDownLambda = ResultDispatcher(11, handler)
                        p2.updateRememberedValue(onMoveDownLambda)
                    }
                    p2.endReplaceGroup()
                    p2.startReplaceGroup(-675168503)
                    val openChanged = p2.changed(handler)
                    var onOpenLambda = p2.rememberedValue()
                    if (openChanged || onOpenLambda === empty) {
                        onOpenLambda = ZobZbTableBinding(handler, 1)
                        p2.updateRememberedValue(onOpenLambda)
                    }
                    p2.endReplaceGroup()
                    p2.compose {
                        SuggestionInput(
                            suggestionsCount,
                            hvState.inputHvNumber,
                            hvState.suggestions,
                            onMoveUpLambda as (String) -> Unit,
                            onMoveDownLambda as (String) -> Unit,
                            onOpenLambda as () -> Unit,
                        )
                    }
                }
            }
            else -> {
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // An empty list gives null, and a null name also falls through, so the String
                    // fallback is used. A first entry of another type throws ClassCastException.
                    val firstSection = (state as List<*>).firstOrNull() as TrackSectionItem?
                    val title = firstSection?.trackSectionName ?: driveDetailsSharedHandler as String
                    // Flag 0 is legacy mode: entities are decoded and tags are dropped from the
                    // text, so "A &amp; B" becomes "A & B".
                    val text = HtmlCompat.fromHtml(title, 0).toString()
                    p2.compose {
                        Column(modifier.fillMaxWidth()) {
                            // White text sits on the R.color.color_cdt_blue_night background, with
                            // 8 dp padding inside the coloured rectangle.
                            Text(
                                text,
                                Modifier.fillMaxWidth().background(UiHelpers.getColor(R.color.color_cdt_blue_night), RectangleShape).padding(8.dp),
                                Color.White,
                                style = MaterialTheme.typography.bodyLarge,
                            )
                            // An 8 dp gap and then the divider close the header.
                            Spacer(Modifier.height(8.dp))
                            HorizontalDivider()
                        }
                    }
                }
            }
        }
    }
}
