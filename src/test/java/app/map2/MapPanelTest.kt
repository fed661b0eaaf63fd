package app.map2

import android.location.Location
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import android.view.View
import app.map4.MoveMessage
import app.stations.MenuMap
import app.stations.XmlFragmentActions
import com.google.android.gms.maps.model.LatLng
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.network.response.PayloadGetAllTrain
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import ride.RideData
import stubs.backend.Backend
import testing.TimetableScreenTest
import testing.waitFor

/**
 * The map panel (J44) of the timetable screen, as the list's menu opens it. The station names are
 * drawn into bitmaps, which needs Robolectric's native graphics.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapPanelTest : TimetableScreenTest() {
    private val stops = listOf(
        Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(60)),
        Backend.Stop("Praha-Smíchov", "54-5467", 5.1, 50.0608, 14.4078, at(69), at(70)),
        Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(102), null))

    /** Stores train 1234's timetable and opens the timetable screen for it, as the search does. */
    private fun open(): XMLFragment {
        // each station's own position, in its entry header (the stand-in's timetable gives only the points')
        val xml = stops.fold(backend.timetableXml(Backend.Train("1234", "Os", stops))) { xml, stop ->
            xml.replace("kmPos=\"${stop.km}\" KindOfTrainId", "kmPos=\"${stop.km}\" GPSLatitude=\"${stop.lat}\" GPSLongitude=\"${stop.lon}\" KindOfTrainId")
        }
        return openTimetable(xml)
    }

    private fun location(lat: Double, lng: Double) = Location("gps").apply { latitude = lat; longitude = lng }

    /**
     * J44: the list's menu opens the map beside the timetable; the map marks the timetable's stations,
     * the own train at its GPS fix and another train that a push message places, which the list beside
     * the map names with its distance; the menu closes the map again.
     */
    @Test
    fun theMenuOpensTheMapOfTheOwnTrainItsStationsAndTheTrainsAround() {
        val timetable = open()
        val activity = controller!!.get()
        val guideline = activity.findViewById<Guideline>(R.id.gl_map)!!

        XmlFragmentActions(2, timetable).invoke(MenuMap.MAP)
        waitFor { activity.supportFragmentManager.findFragmentByTag("map_fragment_tag") != null }
        val panel = activity.supportFragmentManager.findFragmentByTag("map_fragment_tag") as MapFragment
        assertEquals(0.7f, (guideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent)

        // Play services would hand the panel its map; the stand-in map records what is drawn on it
        val map = RecordingMap()
        panel.onMapReady(map.googleMap)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(stops.map { LatLng(it.lat, it.lon) }, map.shownMarkers.filter { it.options.zIndex == 1f }.map { it.position })

        // the own train's GPS fix at Praha-Smíchov
        val own = location(50.0608, 14.4078)
        timetable.mainViewModel.onRide(RideData(own, location(50.0831, 14.4353), 40))
        waitFor { map.shownMarkers.any { it.options.zIndex == 3f && it.options.title == null } }
        assertEquals(LatLng(50.0608, 14.4078), map.shownMarkers.single { it.options.zIndex == 3f && it.options.title == null }.position)

        // a push message places train 5678 near it
        timetable.mainViewModel.onEvent(MoveMessage(false, true, 1, true, Train2("D5678", LatLng(50.07, 14.42), System.currentTimeMillis(), false, 90.0, 5678)))
        waitFor { map.shownMarkers.any { it.options.title == "č. vlaku: 5678" } && panel.mapControllerUI.listController.adapter.currentList.isNotEmpty() }
        assertEquals(LatLng(50.07, 14.42), map.shownMarkers.single { it.options.title == "č. vlaku: 5678" }.position)
        val warning = panel.mapControllerUI.listController.adapter.currentList.single()
        assertEquals("5678", warning.trainNumber)
        assertEquals(own.distanceTo(location(50.07, 14.42)).toInt(), warning.distance)
        val adapter = panel.mapControllerUI.listController.adapter
        val row = adapter.createViewHolder(panel.binding.rvOngoingTrains, 0).also { adapter.bindViewHolder(it, 0) }
        assertEquals("5678", row.binding.trainNumberView.text.toString())
        assertEquals("${warning.distance}m", row.binding.distanceView.text.toString())
        assertTrue(map.lines.single { !it.removed }.options.points == listOf(LatLng(50.0608, 14.4078), LatLng(50.07, 14.42)))

        XmlFragmentActions(2, timetable).invoke(MenuMap.MAP)
        waitFor { activity.supportFragmentManager.findFragmentByTag("map_fragment_tag") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("map_fragment_tag"))
        assertEquals(1f, (guideline.layoutParams as ConstraintLayout.LayoutParams).guidePercent)
    }

    /**
     * The map's buttons: the lock frees the camera for the driver's gestures (and locks it again);
     * the names button hides the station names; the sound-stop button shows while a train near the
     * own train sounds an alert (the screen's alert sound plays), and stopping it acknowledges that
     * train, so its next reports stay silent while a newly alerting train sounds.
     */
    @Test
    fun theMapButtonsFreeTheCameraHideTheNamesAndSilenceTheAlertingTrains() {
        // the players open their sounds (Robolectric's player knows no media of itself)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val timetable = open()
        val activity = controller!!.get()
        XmlFragmentActions(2, timetable).invoke(MenuMap.MAP)
        waitFor { activity.supportFragmentManager.findFragmentByTag("map_fragment_tag") != null }
        val panel = activity.supportFragmentManager.findFragmentByTag("map_fragment_tag") as MapFragment
        val map = RecordingMap()
        panel.onMapReady(map.googleMap)
        shadowOf(Looper.getMainLooper()).idle()
        val buttons = panel.binding.mapControls

        // locked at the start: the camera follows the own train and ignores gestures
        assertEquals(false, map.gestures["setScrollGesturesEnabled"])
        buttons.fabLockMap.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, map.gestures["setScrollGesturesEnabled"])
        assertTrue(!panel.mapViewModel.autoCenter)

        // the station names (labels above the station markers) go and come back
        fun names() = map.shownMarkers.count { it.options.zIndex == 2f }
        assertEquals(stops.size, names())
        buttons.fabMapToggle.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, names())

        val stop = buttons.fabSoundStop
        fun report(vararg numbers: String) = timetable.mainViewModel.onTrainsReceived(numbers.map {
            PayloadGetAllTrain("D$it", 14.42, 50.07, System.currentTimeMillis(), null, it, true)
        })
        report("5678")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, stop.visibility)
        val sound = activity.soundSpeaker!!.rush.mediaPlayer
        assertTrue(sound.isPlaying && sound.isLooping)

        stop.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, stop.visibility)
        assertTrue(!sound.isPlaying)
        report("5678")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, stop.visibility)

        report("5678", "6789")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, stop.visibility)
        assertTrue(sound.isPlaying)
    }
}
