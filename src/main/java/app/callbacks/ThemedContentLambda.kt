/*
 * Draws the Compose content of two dialogs, chosen by kind. Kind 1 shows the train's stored
 * sections, each with a delete action, followed by a form that adds a new section; any other kind
 * shows a fragment's message with an OK button that dismisses it. Both bodies are wrapped in
 * ScreenContent(5, ...), and the result is called at once. The sections body takes the mainHandler
 * of the activity-scoped MainXMLTTPViewModel, loads it once per handler, and then reads the stored
 * list and the three form fields through their values.
 */
package app.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import app.dialogsection.DialogSectionFragment
import app.dialogsection.ScreenContent
import app.response.ResponseDialogFragment
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

/**
 * The themed content of a dialog: kind 1 the sections dialog (DialogSectionFragment: the train's
 * sections, each with its delete, and the form of a new one), kind 2 the backend's answer
 * (ResponseDialogFragment). Both are drawn in ScreenContent's frame.
 */
class ThemedContentLambda(private val kind: Int, private val owner: Any) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every kind other than 1 goes to the answer dialog, so an owner that is not a
        // ResponseDialogFragment throws ClassCastException there.
        when (kind) {
            // ScreenContent returns a composable, and the trailing () draws it within this same
            // composition.
            1 -> ScreenContent(5, @Composable { sections(owner as DialogSectionFragment) })()
            else -> ScreenContent(5, @Composable {
                val fragment = owner as ResponseDialogFragment
                Column(Modifier.padding(16.dp)) {
                    Text(fragment.message, color = colorResource(R.color.textcolor), fontSize = 20.sp)
                    Button(onClick = { fragment.dismiss() }, modifier = Modifier.fillMaxWidth()) { Text("OK") }
                }
            })()
        }
    }

    @Composable
    private fun sections(fragment: DialogSectionFragment) {
        // activityViewModels shares the model with the hosting activity, so the sections shown
        // belong to the activity, not to this dialog.
        val viewModel: MainXMLTTPViewModel by fragment.activityViewModels()
        val handler = viewModel.mainHandler
        // Keyed on the handler, load runs on first composition and again only when a different
        // handler arrives, not on every recomposition.
        LaunchedEffect(handler) { handler.load() }
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Úseky", color = colorResource(R.color.textcolor), fontSize = 24.sp)
            // An empty list draws no rows, which leaves only the title and the form.
            for (section in handler.stored.value) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("${section.startKm} – ${section.endKm}  ${section.note}", color = colorResource(R.color.textcolor), fontSize = 20.sp)
                    Text("Smazat", color = colorResource(R.color.textButton), fontSize = 20.sp,
                        modifier = Modifier.clickable { handler.delete(section) })
                }
            }
            // Each field writes every edit straight back into the handler, and the field shows
            // that value on its next draw.
            OutlinedTextField(handler.startKm.value, { handler.startKm.value = it }, label = { Text("Od km") })
            OutlinedTextField(handler.endKm.value, { handler.endKm.value = it }, label = { Text("Do km") })
            OutlinedTextField(handler.note.value, { handler.note.value = it }, label = { Text("Poznámka") })
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Zavřít only dismisses the dialog; any text typed into the fields stays in the
                // handler.
                Button(onClick = { handler.add() }) { Text("Přidat") }
                Button(onClick = { fragment.dismiss() }) { Text("Zavřít") }
            }
        }
    }
}
