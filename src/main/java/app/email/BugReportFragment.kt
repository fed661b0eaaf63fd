package app.email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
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
import app.imagepicker.EmailDialogContent
import app.imagepicker.SendStatusContent
import cz.melterel.etd.main.fragments.bugreports.BugReportsViewModel

/**
 * "Hlášení chyb" (tag "BUG" in MainActivity): the driver picks screenshots the app took
 * (filesDir/screenshot_*), comments on each, confirms the sender's e-mail and sends the report
 * (BugReportsController: POST /LOG/SendServiceData, kept in the database when that fails; its
 * progress and result in the first commit's SendStatusContent). The
 * steps are the view model's; MainActivity's Back key steps back through them.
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
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            when (step) {
                is ChooseScreenshotsAction -> ChooseScreenshots()
                is ScreenshotsReviewAction -> AddComments()
                is EmailOverviewAction -> EmailOverview()
                else -> SendEmail()
            }
        }
    }

    @Composable
    private fun ChooseScreenshots() {
        val files = remember { screenshots() }
        val selected = viewModel.selectedImages
        if (files.isEmpty()) Text("Žádný snímek obrazovky k odeslání")
        for (shot in files) {
            Row {
                Checkbox(
                    checked = selected.any { it.file == shot.file },
                    onCheckedChange = { on -> if (on) selected.add(shot) else selected.removeAll { it.file == shot.file } },
                )
                Text(shot.formatTimestamp())
            }
        }
        Button(onClick = { viewModel.navigate(SearchAction.FORWARD) }, enabled = selected.isNotEmpty()) { Text("Pokračovat") }
    }

    @Composable
    private fun AddComments() {
        for (shot in viewModel.selectedImages) {
            val comment = remember(shot) { mutableStateOf(shot.comment) }
            Text(shot.formatTimestamp())
            OutlinedTextField(comment.value, { comment.value = it; shot.comment = it }, label = { Text("Popis chyby") })
        }
        Button(onClick = { viewModel.navigate(SearchAction.FORWARD) }) { Text("Pokračovat") }
    }

    @Composable
    private fun EmailOverview() {
        val stored by viewModel.emailState.collectAsState()
        val email = remember { mutableStateOf(stored.email) }
        Text("Snímků k odeslání: ${viewModel.selectedImages.size}")
        // The first commit's e-mail form: saving needs a valid address.
        EmailDialogContent(email.value, { email.value = it }) { viewModel.saveEmail(it); viewModel.navigate(SearchAction.FORWARD) }
    }

    @Composable
    private fun SendEmail() {
        val email by viewModel.emailState.collectAsState()
        val result by viewModel.bugReportsController.result.observeAsState()
        val send = { viewModel.bugReportsController.sendReports(email.email, viewModel.selectedImages.toList()) }
        Text("Odesílatel: ${email.email}")
        // Once sent, the first commit's status panel: progress, sent, or the failure (kept and sent
        // later) with a retry.
        if (result == null) Button(onClick = send) { Text("Odeslat") } else SendStatusContent(result, send)
    }
}
