package app.stations

import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.model.rows.StationItem
import app.dialogs2.AgreementDialogFragment
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.fragments.xml.AdditionalDataParcelable
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import cz.melterel.etd.xmlttp.model.Delay
import dialogsection.DialogRatio
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ride.RideData
import stubs.backend.Backend
import testing.TimetableScreenTest
import testing.waitFor

/** The timetable list (XMLFragment) on the timetable screen opened for a stored train. */
@RunWith(RobolectricTestRunner::class)
class TimetableListTest : TimetableScreenTest() {
    /** Stores train 1234's timetable with [stops] and opens the timetable screen for it, as the search does. */
    private fun open(stops: List<Backend.Stop>, edit: (String) -> String = { it }): XMLFragment {
        val xml = edit(backend.timetableXml(Backend.Train("1234", "Os", stops)))
        return openTimetable(xml)
    }

    private fun stops(firstDeparture: Long) = listOf(
        Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(firstDeparture)),
        Backend.Stop("Praha-Smíchov", "54-5467", 5.1, 50.0608, 14.4078, at(firstDeparture + 9), at(firstDeparture + 10)),
        Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(firstDeparture + 42), null))

    /** J33 on the screen: the list draws the built rows under its two header rows. */
    @Test
    fun theListDrawsTheRowsOfTheOpenedTimetable() {
        val fragment = open(stops(60))
        val rows = fragment.mainViewModel.rideState.rows.value as List<*>
        assertEquals(rows.size + 2, fragment.uiController.adapter!!.itemCount)
        assertTrue(fragment.binding.rvXmlItems.visibility == android.view.View.VISIBLE)
        // the list moves over the same rows: the current-row manager and the move controllers are joined
        assertEquals(rows, fragment.xmlViewModel.currentRowManager!!.allRows)
    }

    /** J33: the blinking departure of a station shows as the white speed panel of its row; a row that is not blinking lets the stripe through. */
    @Test
    fun theBlinkingDepartureShowsWhiteOnTheStationRow() {
        val fragment = open(stops(60))
        val smichov = (fragment.mainViewModel.rideState.rows.value as List<*>).filterIsInstance<StationItem>()[1]
        smichov.signalState.isDepartureHighLight = true
        val adapter = fragment.uiController.adapter!!
        val list = fragment.binding.rvXmlItems
        // the station rows' speed panels, each row bound as the list binds it
        val panels = (2 until adapter.itemCount).mapNotNull { position ->
            val row = adapter.onCreateViewHolder(list, adapter.getItemViewType(position)).apply { adapter.onBindViewHolder(this, position) }.itemView
            (androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(row) as? app.databinding.StationInXmlBindingBase)
                ?.apply { executePendingBindings() }?.childBinding?.speedPanel
        }
        val white = context.getColor(R.color.colorWhite)
        assertEquals(3, panels.size)
        assertEquals(1, panels.count { (it.background as android.graphics.drawable.ColorDrawable).color == white })
    }

    /** J33: each bound station row hands its departure column to the highlighter, one per row, kept over rebinds and cleared of colour. */
    @Test
    fun boundStationRowsKeepTheirDepartureColumnForTheHighlight() {
        val fragment = open(stops(60))
        val adapter = fragment.uiController.adapter!!
        val list = fragment.binding.rvXmlItems
        repeat(2) {
            for (position in 2 until adapter.itemCount) {
                adapter.onBindViewHolder(adapter.onCreateViewHolder(list, adapter.getItemViewType(position)), position)
            }
        }
        val stations = (fragment.mainViewModel.rideState.rows.value as List<*>).filterIsInstance<StationItem>()
        assertEquals(stations.map { it.index }.sorted(), adapter.references.map { it.idRow }.sorted())
        adapter.references.forEach {
            assertEquals(context.getColor(android.R.color.transparent), (it.view!!.background as android.graphics.drawable.ColorDrawable).color)
            assertTrue(it.view!!.tag as Int >= 2)
        }
    }

    /**
     * J40 from the start setting "Podle času": the train stands at Praha-Smíchov (its arrival locked) and the driver
     * taps its departure, five minutes before it is due; confirmed, the ride and the header move on by the lead,
     * and the ride follows the clock with it.
     */
    @Test
    fun anEarlyDepartureIsConfirmedAndTheRideMovesOnByItsLead() {
        context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putInt("start_auto_mode", 2).putBoolean("allow_gps_delay", true).commit()
        val fragment = open(listOf(
            Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(-5)),
            Backend.Stop("Praha-Smíchov", "54-5467", 5.1, 50.0608, 14.4078, at(4), at(5)),
            Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(20), at(22)),
            Backend.Stop("Plzeň hl.n.", "54-3400", 114.0, 49.74, 13.37, at(60), null)))
        val vm = fragment.xmlViewModel
        val ride = fragment.mainViewModel.rideState
        val stations = (ride.rows.value as List<*>).filterIsInstance<StationItem>()
        vm.onArrivalClick(stations[1])

        vm.onDepartureClick(stations[1])
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Opravdu chcete odjet dříve?", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the train leaves now: about five minutes ahead, and the ride is on to Beroun
        val delay = ride.delayLive.value as Delay
        assertTrue(!delay.delay && delay.millis / 60_000 in 4..5)
        assertSame(stations[2], ride.currentItem.value)
        val header = (controller!!.get().supportFragmentManager.findFragmentById(R.id.fragment_header) as HeaderFragment).binding
        assertEquals("-0 h ${delay.millis / 60_000} min", header.tvDelayHeaderFragment.text.toString())
        assertEquals("Beroun", header.headerNextStation.valueText.text.toString())

        // Beroun's departure less the lead: the ride is on to Plzeň
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)) }
        assertSame(stations[3], ride.currentItem.value)
    }

    /** J55: the split between the timetable and the side panel that the layout dialog stored is applied at the start. */
    @Test
    fun theStoredLayoutRatioIsAppliedWhenTheListStarts() {
        context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putString("layout_ratio", "RATIO_60_40").commit()
        val fragment = open(stops(60))
        assertEquals(DialogRatio.RATIO_60_40, fragment.mainViewModel.flowState.value)
    }

    /**
     * J48 with J55's SPO dialog: the list's menu actions, as the floating menu hands them to the list —
     * the SPO panel opens the SPO dialog on its tab, GPS opens the GPS device dialog.
     */
    @Test
    fun menuActionsOpenTheSpoDialogOnItsTabAndTheGpsDialog() {
        val fragment = open(stops(60))
        val manager = controller!!.get().supportFragmentManager

        XmlFragmentActions(2, fragment).invoke(MenuBluetooth.SPO_NEXT_DAY)
        waitFor { manager.findFragmentByTag("spo_dialog") != null }
        val spo = manager.findFragmentByTag("spo_dialog") as DialogFragment
        assertEquals(2, spo.requireArguments().getInt("initial_tab"))
        testing.disposeCompositions(spo.dialog?.window?.decorView)
        spo.dismissNow()

        XmlFragmentActions(2, fragment).invoke(MenuGps.GPS)
        waitFor { manager.findFragmentByTag("bt_garmin_dialog") != null }
        val gps = manager.findFragmentByTag("bt_garmin_dialog") as DialogFragment
        testing.disposeCompositions(gps.dialog?.window?.decorView)
        gps.dismissNow()
    }

    private val obligationTag = "DIALOG_CHOOSE_OBLIGATION_RESULT"

    /** The rensator (report result) the app sent for a station, if any. */
    private fun sentReport() = backend.quittances.singleOrNull {
        it.get("path").asString.let { p -> p.endsWith("crossingQuittance") || p.endsWith("CrossingRensator_cloud") }
    }

    /**
     * Opens train 1234 whose Praha-Smíchov carries the telephone pictogram (a report obligation), in
     * MANUAL mode, and moves the list to Praha-Smíchov: the list asks whether the station was reported.
     */
    private fun reachAStationWithAReportObligation(): Pair<XMLFragment, StationItem> {
        runBlocking { testing.signIn(graph, backend) }
        val fragment = open(stops(60)) { xml ->
            xml.replace(Regex("(<Station Name=\"Praha-Smíchov\"[^>]*)/>"),
                "$1><SymbolNotes><SymbolNote NoteId=\"1\" SymbolPosition=\"Col2\" PictId=\"TEL\"/></SymbolNotes></Station>")
                .replace("<SharedAttributes>", "<Pictograms><Pictogram Id=\"TEL\" DayModeFile=\"Telefon_den.svg\" NightModeFile=\"Telefon_noc.svg\"/></Pictograms><SharedAttributes>")
        }
        fragment.mainViewModel.rideState.modeLive.value = DelayMode.MANUAL
        shadowOf(Looper.getMainLooper()).idle()
        val smichov = (fragment.mainViewModel.rideState.rows.value as List<*>).filterIsInstance<StationItem>()[1]
        assertTrue(smichov.isAlertPending())
        fragment.xmlViewModel.onRowClick(smichov)
        waitFor { fragment.childFragmentManager.findFragmentByTag(obligationTag) != null }
        return fragment to smichov
    }

    /** J39: the driver confirms the report of a station with a report obligation; the confirmation goes to the backend and holds in rebuilt rows. */
    @Test
    fun aStationReportObligationIsAskedForAndTheConfirmationSent() {
        val (fragment, smichov) = reachAStationWithAReportObligation()
        val dialog = fragment.childFragmentManager.findFragmentByTag(obligationTag) as AgreementDialogFragment
        assertEquals("Praha-Smíchov", dialog.requireView().findViewById<TextView>(R.id.tvStationDialogAgr)!!.text.toString())

        dialog.btnConfirm.performClick()
        waitFor { sentReport() != null }
        val sent = sentReport()!!
        assertEquals("Praha-Smíchov", sent.get("stationName").asString)
        assertTrue(sent.get("decision").asBoolean)
        assertEquals("TJR_1234.xml", sent.get("file_name").asString)
        assertTrue(!smichov.isAlertPending())

        // rows built again (the track chosen anew) keep the station confirmed
        val before = fragment.mainViewModel.rideState.rows.value
        fragment.mainViewModel.selectTrack(fragment.mainViewModel.railwayModel.trackController!!.selectedRow)
        waitFor { fragment.mainViewModel.rideState.rows.value !== before }
        val rebuilt = (fragment.mainViewModel.rideState.rows.value as List<*>).filterIsInstance<StationItem>()[1]
        assertTrue(rebuilt !== smichov && !rebuilt.isAlertPending())
    }

    /** J39: a station left unreported ("Ukončit jízdu") is sent as such, and the report button asks again. */
    @Test
    fun aStationLeftUnreportedKeepsTheReportButton() {
        val (fragment, smichov) = reachAStationWithAReportObligation()
        val first = fragment.childFragmentManager.findFragmentByTag(obligationTag) as AgreementDialogFragment

        first.btnEndRide.performClick()
        waitFor { sentReport() != null }
        assertTrue(!sentReport()!!.get("decision").asBoolean)
        assertEquals(android.view.View.VISIBLE, fragment.binding.btnDisplayDialog.visibility)
        assertTrue(smichov.isAlertPending())

        fragment.binding.btnDisplayDialog.performClick()
        waitFor { fragment.childFragmentManager.findFragmentByTag(obligationTag).let { it != null && it !== first } }
        assertEquals(android.view.View.GONE, fragment.binding.btnDisplayDialog.visibility)
    }

    /** A GPS fix [metres] north of [station] (negative: south). */
    private fun near(station: StationItem, metres: Double) = Location("gps").apply {
        latitude = station.location.latitude + metres / 111_320.0
        longitude = station.location.longitude
    }

    /** Opens train 1234 with the stations' own GPS positions and Praha-Smíchov's report obligation, in [mode]. */
    private fun openWithStationPositions(mode: DelayMode): Pair<XMLFragment, StationItem> {
        runBlocking { testing.signIn(graph, backend) }
        val stops = stops(60)
        val fragment = open(stops) { timetable ->
            // the stations' own GPS positions (their entry headers)
            val xml = stops.fold(timetable) { xml, stop ->
                xml.replace("kmPos=\"${stop.km}\"", "kmPos=\"${stop.km}\" GPSLatitude=\"${stop.lat}\" GPSLongitude=\"${stop.lon}\"")
            }
            xml.replace(Regex("(<Station Name=\"Praha-Smíchov\"[^>]*)/>"),
                "$1><SymbolNotes><SymbolNote NoteId=\"1\" SymbolPosition=\"Col2\" PictId=\"TEL\"/></SymbolNotes></Station>")
                .replace("<SharedAttributes>", "<Pictograms><Pictogram Id=\"TEL\" DayModeFile=\"Telefon_den.svg\" NightModeFile=\"Telefon_noc.svg\"/></Pictograms><SharedAttributes>")
        }
        fragment.mainViewModel.rideState.modeLive.value = mode
        shadowOf(Looper.getMainLooper()).idle()
        return fragment to (fragment.mainViewModel.rideState.rows.value as List<*>).filterIsInstance<StationItem>()[1]
    }

    /**
     * J39 in GPS mode: the train stands at Praha-Smíchov, which has a report obligation: the list asks
     * whether it was reported; the train leaves it unanswered: the alert follows.
     */
    @Test
    fun inGpsModeAStationStoodAtAsksForItsReportAndLeavingItUnansweredRaisesTheAlert() {
        val (fragment, smichov) = openWithStationPositions(DelayMode.GPS)

        // standing at the station
        fragment.mainViewModel.onRide(RideData(near(smichov, 20.0), near(smichov, 25.0), 3))
        waitFor { fragment.childFragmentManager.findFragmentByTag(obligationTag) != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag(obligationTag) as AgreementDialogFragment
        assertEquals("Praha-Smíchov", dialog.requireView().findViewById<TextView>(R.id.tvStationDialogAgr)!!.text.toString())

        // leaving it at speed, unanswered, beyond the station's alert distance
        fragment.mainViewModel.onRide(RideData(near(smichov, -800.0), near(smichov, -700.0), 40))
        waitFor { fragment.childFragmentManager.findFragmentByTag("DIALOG_ALERT_OBLIGATION_") != null }
        assertTrue(smichov.isAlertPending())
    }

    /** J39 in MANUAL mode with no station checked by hand: the train standing at Praha-Smíchov asks for its report; confirmed, it is awaited no more. */
    @Test
    fun inManualModeAStationStoodAtAsksForItsReportWhileNoneIsCheckedByHand() {
        val (fragment, smichov) = openWithStationPositions(DelayMode.MANUAL)
        fragment.mainViewModel.onRide(RideData(near(smichov, 20.0), near(smichov, 25.0), 3))
        waitFor { fragment.childFragmentManager.findFragmentByTag(obligationTag) != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag(obligationTag) as AgreementDialogFragment

        // confirmed: the station is awaited no more
        dialog.btnConfirm.performClick()
        assertEquals(emptyList<StationItem>(), fragment.xmlViewModel.reportObligationModule.controller.checkedStations.awaitingStations)
    }

    /** J38 from the row: a station's info, asked for on its row, opens the station info dialog once. */
    @Test
    fun aStationsInfoOpensTheStationInfoDialog() {
        val fragment = open(stops(60))
        val beroun = (fragment.mainViewModel.rideState.rows.value as List<*>).filterIsInstance<StationItem>()[2]
        // the station's info text, as the station data of the backend gives it
        beroun.columns.columnName.additionalData = "Vjezd na 2. kolej"

        fragment.xmlViewModel.onTtpInfo(beroun)
        val manager = controller!!.get().supportFragmentManager
        waitFor { manager.findFragmentByTag("DialogTTP") != null }
        val info = manager.findFragmentByTag("DialogTTP")!!.requireArguments().getParcelable<AdditionalDataParcelable>("stationInfo")!!
        assertEquals("Beroun" to "Vjezd na 2. kolej", info.additionalData)
        assertEquals(null, fragment.xmlViewModel.stationInfo.value)
    }

    /** The GPS highlight timer runs only in GPS mode: it stops when the header picks another mode and starts again for GPS. */
    @Test
    fun theHighlightTimerRunsOnlyInGpsMode() {
        val fragment = open(stops(60))
        val timer = fragment.xmlViewModel.highlightController!!.timer
        fragment.mainViewModel.rideState.modeLive.value = DelayMode.TIME
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, timer.origin)
        fragment.mainViewModel.rideState.modeLive.value = DelayMode.GPS
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(timer.origin!!.isActive)
        assertEquals(DelayMode.GPS, fragment.xmlViewModel.highlightController!!.startMode)
    }
}
