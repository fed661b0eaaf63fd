/*
 * Suspends while the view model's repository runs its deleteAcq step.
 */
package app.spo.cancelled

import cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel

suspend fun deleteAcqContinuation(viewmodel: SPOTracksViewModel){
    viewmodel.spoRepository.deleteAcq()
}
