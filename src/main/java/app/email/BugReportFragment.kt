package app.email

import app.devices.DeferredAction
import app.callbacks.MultiActionRunnable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.compose.runtime.currentComposer
import app.imagepicker.NavigationAction
import app.imagepicker.ChooseImagesContent
import app.imagepicker.EmailDialogContent
import app.imagepicker.ImageComponents
import app.imagepicker.SendStatusContent
import app.imagepicker.showReportScreen
import app.navigation.Navigator
import cz.melterel.etd.model.database.daos.CallbackAdapter
import cz.melterel.etd.main.fragments.bugreports.BugReportsViewModel

/**
 * "Hlášení chyb" (tag "BUG" in MainActivity): the driver picks screenshots the app took
 * (filesDir/screenshot_*), comments on each, confirms the sender's e-mail and sends the report
 * (BugReportsController: POST /LOG/SendServiceData, kept in the database when that fails; its
 * progress and result in the first commit's SendStatusContent). The steps are the view model's,
 * drawn by the first commit's picture screens (app.imagepicker); MainActivity's Back key steps
 * back through them.
 */
class BugReportFragment : Fragment() {
    val viewModel: BugReportsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { BugReportSteps() }
        }

    /** The screenshots still on the device, newest first. */
    private fun screenshots(): List<ScreenshotData> =
        requireContext().filesDir.listFiles().orEmpty()
            .filter { it.name.startsWith("screenshot_") }
            .sortedByDescending { it.lastModified() }
            .map { ScreenshotData(it) }

    @Composable
    private fun BugReportSteps() {
        val step by viewModel.stepState.collectAsState()
        val navigator: Navigator = { viewModel.navigate(it as SearchAction) }
        // The first commit's screens, each step in its own: the chooser, the commented pictures,
        // the overview that sends (the daos CallbackAdapter's bug-report kind) and the status.
        when (step) {
            is ChooseScreenshotsAction -> ChooseImagesContent(
                screenshots().map { it.file.path }, viewModel.selectedImages,
                DeferredAction(this, 4, viewModel.selectedImages), NavigationAction(0, navigator),
            )
            is ScreenshotsReviewAction -> ImageComponents.showSelectedImages(viewModel.selectedImages, navigator, currentComposer, 0)
            is EmailOverviewAction -> EmailOverview(navigator)
            else -> {
                val result by viewModel.bugReportsController.result.observeAsState()
                SendStatusContent(result, MultiActionRunnable(this@BugReportFragment, viewModel.emailState.value.email, viewModel.selectedImages, 1))
            }
        }
    }

    @Composable
    private fun EmailOverview(navigator: Navigator) {
        val stored by viewModel.emailState.collectAsState()
        val available by viewModel.emailAvailableState.collectAsState()
        if (available) {
            showReportScreen(viewModel.selectedImages, stored.email, viewModel, CallbackAdapter(this, stored.email, viewModel.selectedImages, 1), navigator)
        } else Column(Modifier.padding(16.dp)) {
            // No address stored yet: the first commit's e-mail form, saving needs a valid one.
            val email = remember { mutableStateOf(stored.email) }
            EmailDialogContent(email.value, { email.value = it }) { viewModel.saveEmail(it) }
        }
    }
}
