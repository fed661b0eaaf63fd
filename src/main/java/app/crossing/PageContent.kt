package app.crossing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import app.email.BugReportFragment
import app.email.handleNavigationEvent
import app.ui.components.BugReportsIntro
import app.ui.components.NoBugReports
import app.ui.components.SectionTitle
import app.ui.components.rememberScrollBarState
import app.ui.components.scrollWithBar
import app.ui.table.TableHeader
import com.google.android.play.core.appupdate.b_2
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.search.TrainInfoData

/**
 * Train info page: a one-column header followed by the train info card.
 */
@Composable
fun TrainInfoPage(trainInfo: TrainInfoData) {
    // Single column header. The pair is the column title and its weight.
    TableHeader(listOf("Informace o vlaku" to 0.2f))
    b_2.b(
        trainInfo.trainNumber,
        trainInfo.trainName,
        trainInfo.routeFrom,
        trainInfo.routeTo,
        trainInfo.carrier,
    )
}

/**
 * Bug reports page. Shows an empty state when there are no reports, the intro
 * while the list is hidden, and otherwise the report list with navigation.
 */
@Composable
fun BugReportsPage(fragment: BugReportFragment) {
    val reports = fragment.viewModel.reports.collectAsState()
    val sendResult = fragment.viewModel.sender.result.observeAsState()
    val form = fragment.viewModel.form.collectAsState()
    val showReports = fragment.viewModel.showReports.collectAsState()
    // The empty check comes first, so the intro and the list are only reached when at least one
    // report exists.
    if (reports.value.isEmpty()) {
        NoBugReports()
    } else if (!showReports.value) {
        BugReportsIntro(
            form.value.text,
            { fragment.openReports(form.value) },
            { fragment.closeReports() },
        )
    } else {
        val model = fragment.viewModel
        val size = reports.value.size
        val selected = model.selectedReports
        // A single report is preselected the first time the list is shown
        if (size == 1 && fragment.viewModel.selectFirst) {
            val report = reports.value.firstOrNull()
            if (report != null) {
                selected.add(report)
            }
            // The flag is cleared after the first pass. Otherwise every recomposition would add
            // the report again after the user deselected it.
            fragment.viewModel.selectFirst = false
        }
        // The controller is remembered only inside this branch. Hiding the list drops it, and a
        // fresh one is made when the list is shown again.
        val navController = rememberNavController()
        val navigation = fragment.viewModel.navigation.collectAsState()
        // Keyed on the current navigation value, so the effect is cancelled and relaunched each
        // time a new event arrives.
        LaunchedEffect(navigation.value) {
            handleNavigationEvent(navController, navigation)
        }
        // The same selected collection is passed to the screen and to the send action, so the
        // reports sent are the ones shown as selected.
        fragment.BugReportsScreen(
            navController,
            form.value.text,
            reports.value,
            selected,
            sendResult.value,
            { fragment.sendReports(selected) },
        )
    }
}

/**
 * Scrollable page showing a single block of text under a "Text" title.
 */
@Composable
fun TextPage(text: String) {
    SectionTitle("Text")
    Column(modifier = Modifier.padding(8.dp).scrollWithBar(rememberScrollBarState())) {
        Text(text = text, color = colorResource(R.color.textcolor))
    }
}
