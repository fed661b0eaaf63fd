/*
 * Runs one of two actions chosen by caseIndex, casting its three untyped arguments to what that
 * branch needs, so a mismatched argument throws ClassCastException on invoke. Index 0 logs the
 * chosen tracks, starts SPOXMLDetailActivity with their metadata and ids, then passes them to the
 * actions' onOpen callback. Any other index sends bug reports through the fragment's view-model
 * controller.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import app.email.BugReportFragment
import app.imagepicker.SelectedImages
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.ui.SPOXMLDetailActivity
import spo.actions.SpoItemsActions
import spo.model.SpoTrackline

class MultiActionRunnable(
	val firstArg: Any,
	val secondArg: Any,
	val thirdArg: Any,
	val caseIndex: Int,
) : () -> Unit {

	override fun invoke() {
		when (caseIndex) {

			0 -> {
				@Suppress("UNCHECKED_CAST")
				val tracks = firstArg as Set<SpoTrackline>

				val ctx = secondArg as Context
				@Suppress("UNCHECKED_CAST")
				val actions = thirdArg as SpoItemsActions<SpoTrackline>

				Logger.userInput("User clicked on  Otevřít SPO - XML with files: ${tracks.joinToString { it.name }}")

				val intent = Intent(ctx, SPOXMLDetailActivity::class.java).apply {
					putParcelableArrayListExtra("meta_data_list", tracks.map { SPOMetaData(it.id.toString(), it.name, it.validFrom) }.let { ArrayList(it) })
					// Track ids are de-duplicated while keeping their order
					putStringArrayListExtra("tracks", ArrayList(tracks.mapTo(LinkedHashSet()) { it.id.toString() }))
				}
				ctx.startActivity(intent)
				// onOpen runs after the start request and receives the set's elements as a list in
				// iteration order.
				actions.onOpen.invoke(tracks.toList())
			}

			else -> {
				val fragment = firstArg as BugReportFragment
				val email = secondArg as String
				val selectedImages = thirdArg as SelectedImages

				fragment.viewModel.bugReportsController.sendReports(email, selectedImages, false)
			}
		}

	}

}
