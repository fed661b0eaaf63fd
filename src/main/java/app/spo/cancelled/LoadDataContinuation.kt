/*
 * Suspends while the view model's repository runs its loadData step.
 */
package app.spo.cancelled

import cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel

suspend fun loadDataContinuation(viewmodel: SPOTracksViewModel){
    viewmodel.spoRepository.loadData()
}
