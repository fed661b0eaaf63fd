/*
 * Passes the track list to the view model repository's saveToFav call and suspends until it
 * returns.
 */
package app.spo.cancelled

import cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel
import spo.model.SpoTrackline

suspend fun saveToFavContinuation(viewmodel: SPOTracksViewModel, tracks: List<SpoTrackline>){
    viewmodel.spoRepository.saveToFav(tracks)
}
