package app.station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.dialogsection.ZstContentLambda
import app.ui.theme.AppTheme
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

/**
 * The timetable menu's "ŽST" dialog: the train's stations, scrolled to the one nearest the train
 * (ZstContentLambda kind 1); choosing one hands it to the screen (CallbackHandler kind 3).
 */
class XmlttpDialogFragment : DialogFragment() {
    val viewModel: Lazy<MainXMLTTPViewModel> = activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { AppTheme(false, false) { ZstContentLambda(1, this@XmlttpDialogFragment)(currentComposer, 0) } }
        }
}
