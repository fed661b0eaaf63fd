package app.dialogsection

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.callbacks.XmlScreenLambda
import app.ui.theme.AppTheme
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import androidx.compose.runtime.livedata.observeAsState
import app.callbacks.ActionDispatcher
import app.callbacks.ThunkAction
import app.ui.callbacks2.CallbackDispatcher
import app.ui.components.SectionPickerContent
import cz.melterel.etd.pdfactivity.evmerio.PDFEvmerioActivity

/**
 * Same dispatch pattern as ScreenContent. owner must match the cast of the chosen branch. Kinds
 * 4 and else (the item table) wait in FormContentPending.kt until their screens are in the build.
 */
class FormContent(private val kind: Int, private val owner: Any) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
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
            5 -> {
                val activity = owner as PDFEvmerioActivity
                // etcsHelper is null when ETCS is not allowed. Then etcsState is null and only the
                // preference decides the flag.
                val etcsLiveData = activity.viewModel.etcsHelper?.statusLiveData
                // Until the LiveData has a value, the session counts as active.
                val etcsState = etcsLiveData?.observeAsState(true)
                // The second flag is true when the session is active or "allow_etcs" is false. A
                // missing preference counts as allowed, so an inactive session with the key unset
                // gives false.
                activity.showPdfContent(
                    activity.viewModel.isProcessing.observeAsState(false).value,
                    etcsState?.value == true
                        || !activity.getSharedPreferences("shared_pref_2", 0).getBoolean("allow_etcs", true),
                    ActionDispatcher(13, activity)
                )
            }
        }
    }
}
