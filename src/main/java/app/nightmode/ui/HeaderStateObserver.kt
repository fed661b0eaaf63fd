/*
 * Applies each observed header event to a HeaderFragment. Every event first goes to the fragment's
 * dataHolder, and then its concrete type picks the view update. HeaderData, HeaderDataZobInfo and
 * HeaderFirebaseMessage change no views here. Station, delay and speed events write through the
 * fragment's binding, and speed is gated by the delay mode. A TrackData event rebuilds the track
 * radio buttons and restores the checked one.
 */
package app.nightmode.ui

import android.content.res.Configuration
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.core.content.ContextCompat
import app.map4.TrackItem
import app.stations.DelayMode
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment

internal class HeaderStateObserver(
    private val fragment: HeaderFragment,
) : Observer<Any> {

    override fun onChanged(headerEvent: Any) {
        // Stored before dispatch, so the holder also receives the events that the when below
        // ignores.
        fragment.dataHolder.update(headerEvent)
        when (headerEvent) {
            is HeaderData -> {}
            is HeaderDataZobInfo -> {}
            is HeaderDataTemp -> fragment.binding.setNextStation(headerEvent)
            is CurrentStationData -> fragment.binding.headerNextStation.setNextStation(headerEvent)
            is DelayData -> {
                // While disabled, the delay label is hidden instead of updated.
                if (fragment.headerViewModel.isEnabled) {
                    fragment.binding.tvDelayHeaderFragment.visibility = View.VISIBLE
                    fragment.binding.tvDelayHeaderFragment.text = headerEvent.text
                    // color is a resource id, so it is resolved against the header container's
                    // context.
                    fragment.binding.tvDelayHeaderFragment.setTextColor(
                        ContextCompat.getColor(
                            fragment.binding.headerContainer.context,
                            headerEvent.color
                        )
                    )
                } else {
                    fragment.binding.tvDelayHeaderFragment.visibility = View.GONE
                }
            }

            is SpeedData -> {
                // Speed is shown in MANUAL mode, in GPS mode only when not searching, and in no
                // other mode.
                if (fragment.mainViewModel.delaySettings.delayMode.value == DelayMode.MANUAL) {
                    fragment.showHeaderInfo(headerEvent)
                }
                if (fragment.mainViewModel.delaySettings.delayMode.value == DelayMode.GPS) {
                    val isSearch = (fragment.mainViewModel.searchState.isSearching as LiveData<*>).value
                    // A null search value counts as searching, so the header waits until the value
                    // is known to be false.
                    if (isSearch == false) {
                        fragment.showHeaderInfo(headerEvent)
                    }
                }
            }

            is HeaderFirebaseMessage -> {}
            is TrackData -> {
                // Read before the buttons change, so it is the selection from before this event.
                val selectedTrackId = fragment.mainViewModel.trackSelection.current().trackId
                val p = fragment.mainViewModel.trackSelection.current()
                val controller = fragment.rgChooseTrackUIController
                // Only TrackItem entries get buttons; other list elements take no slot.
                val tracks = headerEvent.list.filterIsInstance<TrackItem>()
                val radioGroup = controller.radioGroup as RadioGroup
                // The listener is detached while buttons are rewritten and checked, so these
                // changes never reach the track selector. It is reattached at the end.
                radioGroup.setOnCheckedChangeListener(null)
                val names = tracks.map { it.name }
                // Exactly four tracks use the smaller text sizes; any other count uses the larger
                // ones.
                val isFourTracks = names.size == 4
                // Kept in list order, so button i stands for tracks[i].id.
                controller.trackIds = tracks.map { it.id }
                // The first four children are cast to RadioButton. Slots past the track count are
                // disabled and blanked, and tracks past the fourth get no button.
                for (index in 0 until 4) {
                    val button = radioGroup.getChildAt(index) as RadioButton
                    if (index < names.size) {
                        button.isEnabled = true
                        button.text = names[index].toString()
                        val isLandscape = radioGroup.context.resources.configuration.orientation ==
                                Configuration.ORIENTATION_LANDSCAPE
                        if (isFourTracks) {
                            // Example: four tracks in portrait give 20sp; three tracks in
                            // landscape give 32sp.
                            button.textSize = if (isLandscape) 26.0f else 20.0f
                        } else {
                            button.textSize = if (isLandscape) 32.0f else 26.0f
                        }
                    } else {
                        button.isEnabled = false
                        button.text = ""
                    }
                }
                var checkedIndex = tracks.indexOfFirst { it.id == selectedTrackId }
                if (checkedIndex == -1) {
                    // fall back to the default track, or the first one
                    val defaultIndex = tracks.indexOfFirst { it.isDefault }
                    // With no default track, index 0 is checked; an empty track list also lands
                    // here.
                    checkedIndex = if (defaultIndex != -1) defaultIndex else 0
                }
                (radioGroup.getChildAt(checkedIndex) as? RadioButton)?.isChecked = true
                radioGroup.setOnCheckedChangeListener(controller.onCheckedChangeListener)
            }

            else -> {}
        }
    }
}
