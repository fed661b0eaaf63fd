/*
 * Selects one of several dialog or screen bodies by kind and renders it, taking its data from
 * owner. Like FormContent, each instance is a composable lambda built with a kind and an owner;
 * DialogSectionFragment builds it with kind 0 and passes itself as owner. Each branch casts owner
 * to the type it needs, so a mismatched pair fails at the cast.
 */
package app.dialogsection

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callbacks.ForwardingAction
import app.callbacks.StateAction
import app.callbacks.ThemedContentLambda
import app.crossing.CrossingChooseDialog
import app.crossing.SearchDependencies
import app.crossing.ScreenContent as CrossingScreenContent
import app.flow.WarningDismissAction
import app.response.ResponseDialogFragment
import app.ui.theme.AppTheme
import cz.melterel.etd.evmerio.R

class ScreenContent(private val kind: Int, private val owner: Any) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> AppTheme(false, false) {
                ThemedContentLambda(1, owner as DialogSectionFragment)()
            }
            1 -> {
                val action = owner as () -> Unit
                // Keyed on action, so a different action rebuilds the ForwardingAction while the
                // same one keeps it across recompositions; the action must also be a
                // WarningDismissAction, or the cast fails.
                val onConfirm = remember(action) { ForwardingAction(action as WarningDismissAction, 2) }
                BrakingRegimeSection(
                    T = "ROZUMÍM A POTVRZUJI",
                    onConfirm = onConfirm
                )
            }
            2 -> {
                // The selected tab index lives in remembered state, so it survives recomposition
                // and starts at 0, the first label in tabs.
                val selectedTab = remember { mutableStateOf(0) }
                val tabs = listOf("Vše", "V TJŘ", "Dolní panel", "Sourh")
                val dialog = owner as CrossingChooseDialog
                // The dialog's two view models are bundled into SearchDependencies, and the built
                // content is invoked immediately.
                CrossingScreenContent(SearchDependencies(dialog.spoViewModel, dialog.xmlViewModel), selectedTab, tabs)()
            }
            3 -> AppTheme(false, false) {
                ThemedContentLambda(2, owner as ResponseDialogFragment)()
            }
            4 -> Column(
                modifier = Modifier.padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Žádný snímek obrazovky k odeslání",
                    color = colorResource(R.color.textcolor),
                    fontSize = 24.sp
                )
                Spacer(modifier = Modifier.size(8.dp))
                // Remembered without a key, so the action is built once for this place in
                // composition and stays tied to the first state object passed as owner.
                val onClick = remember { StateAction(4, owner as MutableState<Boolean>) }
                // fillMaxWidth makes the whole row width clickable, and Arrangement.Center keeps
                // the text centred within it.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .align(Alignment.End)
                        .clickable(onClick = onClick),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = "Jak pořídit snímek?",
                        color = colorResource(R.color.textButton),
                        fontSize = 24.sp
                    )
                }
            }
            else -> {
                val colors = listOf(
                    colorResource(R.color.color_cdt_red_night),
                    colorResource(R.color.color_cdt_blue_night)
                )
                // Modifier order matters here. Padding comes before border, so the 3 dp gradient
                // border sits 8 dp inside the available space. Clip follows border, so the white
                // background is cut to the same 16 dp rounded shape. animateContentSize precedes
                // padding, so size changes of the wrapped content are animated.
                Box(
                    modifier = Modifier.fillMaxSize()
                        .animateContentSize()
                        .padding(8.dp)
                        .border(3.dp, Brush.linearGradient(colors), RoundedCornerShape(16.dp))
                        .clip(RoundedCornerShape(16.dp))
                        .background(colorResource(R.color.colorWhite))
                ) {
                    (owner as @Composable () -> Unit)()
                }
            }
        }
    }
}
