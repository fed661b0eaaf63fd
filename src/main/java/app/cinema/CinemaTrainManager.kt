package app.cinema

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cinema mode's train poller: asks the backend for all trains every minute and hands them to the
 * timetable's view model. (The animation/render internals that the shrinker merged into this class
 * wait in CinemaTrainManagerPending.kt, out of the build.)
 */
class CinemaTrainManager {
	lateinit var repository: IETDRepository
	private lateinit var job: Job
	lateinit var scope: CoroutineScope
	lateinit var viewModel: MainXMLTTPViewModel

	companion object {
		fun log(msg: String) { Logger.i("CinemaTrain", msg) }
	}

	constructor(
		etdRepo: IETDRepository,
		scope: CoroutineScope,
		trainsVM: MainXMLTTPViewModel
	) {
		this.repository = etdRepo
		this.scope = scope
		viewModel = trainsVM
		log("Init")
		// Polls the train list every 60000 ms, which is one minute.
		startDownloading(60000L)
	}

	fun startDownloading(delayMillis: Long) {
		log("startDownloading with delay: $delayMillis")
		// Cancelling the old job keeps only one request loop running at a time.
		if (::job.isInitialized) {
			log("cancel previous job")
			job.cancel()
		}
		with (TrainRequestLoop(this, delayMillis)) {
			job = scope.launch {
				requestLoop()
			}
		}
	}
}
