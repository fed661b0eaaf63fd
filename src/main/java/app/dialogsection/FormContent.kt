/*
 * Renders one of several screen bodies chosen by kind, with owner supplying the data that body
 * needs. Each instance is itself a composable lambda, so a caller builds it with a kind and an
 * owner and invokes it inside composition. Each branch casts owner to the type it expects, so a
 * kind paired with an owner of another type fails with a ClassCastException when invoked.
 */
package app.dialogsection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.crossing.ItemTable
import app.ui.components.DefaultClickAction
import app.ui.components.DefaultItemContent
import app.ui.components.DefaultItemMapper
import app.ui.components.SelectionDropdown
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel
import app.callbacks.XmlScreenLambda
import app.ui.theme.AppTheme
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import androidx.compose.runtime.livedata.observeAsState
import app.callbacks.ActionDispatcher
import app.callbacks.ThunkAction
import app.ui.callbacks2.CallbackDispatcher
import app.ui.components.SectionPickerContent
import cz.melterel.etd.pdfactivity.evmerio.PDFEvmerioActivity

class FormContent(private val kind: Int, private val owner: Any) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Kinds 0 through 5 are handled explicitly; any other value, negatives included, falls
        // through to the item table branch.
        when (kind) {
            0 -> {
                val fragment = owner as ZstRatioFragment
                SectionPickerContent(fragment.ratio, ThunkAction(5, fragment), CallbackDispatcher(2, fragment))
            }
            1 -> Text(owner as String)
            2 -> AppTheme(false, false) {
                XmlScreenLambda(4, owner as XMLFragment)(currentComposer, 0)
            }
            3 -> (owner as @Composable () -> Unit)()
            4 -> Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(0.5f)) {
                    Text(text = "Vyberte ze seznamu: ", fontSize = 18.sp)
                }
                Column(modifier = Modifier.weight(0.5f)) {
                    SelectionDropdown(
                        "Nevybráno",
                        listOf("Nevybráno"),
                        ActionDispatcher(12, owner as NorraVexActivityViewModel)
                    )
                }
            }
            5 -> {
                val activity = owner as PDFEvmerioActivity
                // etcsHelper is null when ETCS is not allowed. Then etcsState is null and only the
                // preference decides the flag.
                val etcsLiveData = activity.viewModel.etcsHelper?.statusLiveData
                // The initial value true means the flag counts as set until the status LiveData
                // emits its first value.
                val etcsState = etcsLiveData?.observeAsState(true)
                // Worked case: with the helper present, status false and allow_etcs stored as
                // true, the flag is false || false, so false; if allow_etcs was never stored, its
                // default true gives the same result. isProcessing reads as false until its
                // LiveData emits.
                activity.showPdfContent(
                    activity.viewModel.isProcessing.observeAsState(false).value,
                    etcsState?.value == true
                        || !activity.getSharedPreferences("shared_pref_2", 0).getBoolean("allow_etcs", true),
                    ActionDispatcher(13, activity)
                )
            }
            else -> {
                // Reading value inside composition subscribes this branch, so a new list placed in
                // the State recomposes the table.
                val items = (owner as State<List<Any>>).value
                // The three helper objects are remembered, so ItemTable receives the same
                // instances across recompositions instead of new ones each time.
                ItemTable(
                    items,
                    emptyList(),
                    emptyList(),
                    remember { DefaultClickAction(0) },
                    remember { DefaultItemMapper(13) },
                    remember { DefaultItemContent() }
                )
            }
        }
    }
}
