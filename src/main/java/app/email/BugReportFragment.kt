package app.email

import app.devices.DeferredAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.compose.compose
import app.imagepicker.EmailDialogContent
import cz.melterel.etd.main.fragments.bugreports.BugReportsViewModel
import cz.melterel.etd.model.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

/**
 * "Hlášení chyb" (tag "BUG" in MainActivity): the driver picks screenshots the app took
 * (filesDir/screenshot_*), comments on each, confirms the sender's e-mail and sends the report
 * (BugReportsController: POST /LOG/SendServiceData, kept in the database when that fails). The
 * steps are the first commit's nav graph (EmailNavGraphBuilder and its routes), moved to the view
 * model's step by ActionLaunchCoroutine; MainActivity's Back key steps back through them.
 */
class BugReportFragment : Fragment() {
    val viewModel: BugReportsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { BugReportSteps() }
        }

    /** The screenshots still on the device, newest first. */
    private fun screenshots(): List<String> =
        requireContext().filesDir.listFiles().orEmpty()
            .filter { it.name.startsWith("screenshot_") }
            .sortedByDescending { it.lastModified() }
            .map { it.path }

    @Composable
    private fun BugReportSteps() {
        val stored by viewModel.emailState.collectAsState()
        val result by viewModel.bugReportsController.result.observeAsState()
        content(
            rememberNavController(), stored.email, screenshots(), viewModel.selectedImages, result,
            remember { DeferredAction(this, 4, viewModel.selectedImages) }, currentComposer, 0,
        )
    }

    /** The report's steps: the nav graph, on the route of the view model's step. */
    @Suppress("UNCHECKED_CAST")
    fun content(
        navController: NavHostController,
        email: String,
        screenshots: List<*>,
        selectedImages: SnapshotStateList<ScreenshotData>,
        networkResult: NetworkResult<*>?,
        deletedSelectedImages: DeferredAction,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-1540298815)
        composer.compose {
            val step = viewModel.stepState.collectAsState()
            LaunchedEffect(step.value, ActionLaunchCoroutine(navController, step, null) as suspend CoroutineScope.() -> Unit)
            // A new graph only when what the routes show changes.
            val graph = remember(screenshots, selectedImages, deletedSelectedImages, email, networkResult) {
                EmailNavGraphBuilder(screenshots, selectedImages, deletedSelectedImages, this, email, networkResult)
            }
            // The steps follow each other without an animation, as the view model moves them.
            NavHost(
                navController, ChooseScreenshotsAction.CHOOSE_SCREENSHOTS.key,
                enterTransition = { EnterTransition.None }, exitTransition = { ExitTransition.None },
                builder = graph,
            )
        }
        composer.endRestartGroup()?.updateScope(
            EmailScreenContent(this, navController, email, screenshots, selectedImages, networkResult, deletedSelectedImages, changed),
        )
    }

    /** The overview, once an address is stored; until then the first commit's e-mail form. */
    @Composable
    fun EmailForm(overview: @Composable () -> Unit) {
        val stored by viewModel.emailState.collectAsState()
        val available by viewModel.emailAvailableState.collectAsState()
        if (available) overview() else Column(Modifier.padding(16.dp)) {
            // No address stored yet: saving needs a valid one.
            val email = remember { mutableStateOf(stored.email) }
            EmailDialogContent(email.value, { email.value = it }) { viewModel.saveEmail(it) }
        }
    }
}
