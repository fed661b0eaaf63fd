/*
 * Passes one track to the view model repository's removeFromFav call and suspends until it
 * returns.
 */
package app.spo.cancelled

import cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel
import spo.model.SpoTrackline

suspend fun removeFromFavContinuation(viewmodel: SPOTracksViewModel, track: SpoTrackline){
    viewmodel.spoRepository.removeFromFav(track)
}
