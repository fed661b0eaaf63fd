package cz.melterel.etd.model.database.daos

import app.email.BugReportFragment
import app.email.SearchAction
import cz.melterel.etd.main.fragments.bugreports.BugReportsViewModel
import cz.melterel.etd.model.database.tables.FileXMLEntity
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.email.ScreenshotData
import kotlin.coroutines.Continuation

/**
 * Shared callback: kind 0 inserts a file together with its chunks,
 * any other kind moves the bug report screen forward and sends the reports.
 */
class CallbackAdapter(val owner: Any, val payload: Any, val items: List<Any>, val kind: Int) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        when (kind) {
            // Kind 0 needs a FileXMLDao_Impl owner and a FileXMLEntity payload, and the argument
            // must be the coroutine continuation.
            0 -> return FileXMLDao_Impl.delegateInsertFileWithChunks(
                this.owner as FileXMLDao_Impl,
                this.payload as FileXMLEntity,
                this.items as List<ByteArray>,
                p1 as Continuation<Unit>
            )
            else -> {
                // Other kinds need a BugReportFragment owner, a String email payload and
                // SnapshotStateList items.
                val p1 = p1 as List<*>
                val owner = owner as BugReportFragment
                val email = payload as String
                val items = items as SnapshotStateList<ScreenshotData>

                // The screen is moved forward before the reports are sent.
                owner.viewModel.navigate(SearchAction.FORWARD)
                val model: BugReportsViewModel = owner.viewModel
                model.bugReportsController.sendReports(email, items)
                return Unit
            }
        }
    }
}
