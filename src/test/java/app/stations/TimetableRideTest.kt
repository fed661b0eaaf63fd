package app.stations

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Looper
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import app.crossing.SpeedometerChooserDialog
import app.model.rows.StationItem
import app.registration.RegistrationController
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.Delay
import cz.melterel.etd.xmlttp.model.IntentXmlData
import extensions.EXTRA_INTENT_XML_DATA
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ride.RideData
import stubs.backend.Backend
import testing.TimetableScreenTest
import testing.waitFor

/** The ride on the timetable screen, opened for a stored train as the search opens it, in the ways the driver's settings and the search set it up. */
@RunWith(RobolectricTestRunner::class)
class TimetableRideTest : TimetableScreenTest() {
    @After
    fun forgetRegistration() {
        RegistrationController.instance = null
    }

    private fun stops() = listOf(
        Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(60)),
        Backend.Stop("Praha-Smíchov", "54-5467", 5.1, 50.0608, 14.4078, at(69), at(70)),
        Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(102), null))

    /** Stores train 1234 (on a D3 line when [d3]) and opens [screen] for it with the search's intent as [data] gives it. */
    private fun open(d3: Boolean = false, cinema: Boolean = false, screen: Class<out XmlActivity> = XmlActivity::class.java, stops: List<Backend.Stop> = stops(), edit: (String) -> String = { it }): XmlActivity {
        val xml = edit(backend.timetableXml(Backend.Train("1234", "Os", stops)).replace("D3=\"false\"", "D3=\"$d3\""))
        runBlocking {
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TJR_1234.xml", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA"), "PA", 1L, null, xml, false, 5L, 5L), false)
        }
        val data = IntentXmlData(1234, "PA", false, cinema, 0, false, d3, "TJR_1234.xml", "TR/1154/1234", "54-5457", departureTime = System.currentTimeMillis())
        val built = Robolectric.buildActivity(screen, Intent(context, screen).putExtra(EXTRA_INTENT_XML_DATA, data)).setup()
        @Suppress("UNCHECKED_CAST")
        controller = built as org.robolectric.android.controller.ActivityController<XmlActivity>
        waitFor { !(built.get().viewModel.rideState.rows.value as List<*>?).isNullOrEmpty() }
        return built.get()
    }

    /** J33/J35/J43 on a D3 line: the rows take the first GPS fix and a row selected, frame after frame. */
    @Test
    fun aD3TrainsRowsTakeGpsFixesAndASelection() {
        val activity = open(d3 = true)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment
        activity.viewModel.rideState.modeLive.value = DelayMode.GPS
        shadowOf(Looper.getMainLooper()).idle()
        val smichov = (activity.viewModel.rideState.rows.value as List<*>).filterIsInstance<StationItem>()[1]
        val fix = Location("gps").apply { latitude = smichov.location.latitude; longitude = smichov.location.longitude }
        activity.viewModel.onRide(RideData(fix, fix, 3))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        fragment.xmlViewModel.onRowClick(smichov)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(fragment.uiController.adapter!!.itemCount > 0)
    }

    /** J33: a D3 station row draws its precaution pictogram from the stored SVG file that the timetable names. */
    @Test
    fun aStationRowDrawsItsPictogramFromTheStoredSvg() {
        runBlocking {
            graph.repositoriesProvider.get().imagesRepository.saveFileToDatabase(FileSvgEntity(null, "Telefon_den.svg", 0, 0L, 0L, 0, 1L,
                "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"18\" height=\"18\"><rect width=\"18\" height=\"18\" fill=\"#1565C0\"/></svg>"))
        }
        val activity = open(d3 = true) { xml ->
            xml.replace(Regex("(<Station Name=\"Praha-Smíchov\"[^>]*)/>"),
                "$1><SymbolNotes><SymbolNote NoteId=\"1\" SymbolPosition=\"Col2\" PictId=\"TEL\"/></SymbolNotes></Station>")
                .replace("<SharedAttributes>", "<Pictograms><Pictogram Id=\"TEL\" DayModeFile=\"Telefon_den.svg\" NightModeFile=\"Telefon_noc.svg\"/></Pictograms><SharedAttributes>")
        }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment
        val adapter = fragment.uiController.adapter!!
        val list = fragment.binding.rvXmlItems
        // the station rows, each bound as the list binds it
        val rows = (2 until adapter.itemCount).map { adapter.onCreateViewHolder(list, adapter.getItemViewType(it)).apply { adapter.onBindViewHolder(this, it) }.itemView }
        // the list draws them: their bindings run
        rows.forEach { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it)?.executePendingBindings() }
        fun pictures(view: View): List<ImageView> = when (view) {
            is ImageView -> listOf(view).filter { it.drawable is PictureDrawable }
            is ViewGroup -> (0 until view.childCount).flatMap { pictures(view.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(1, rows.sumOf { pictures(it).size })
    }

    /**
     * J35 in TIME mode: with the start setting "Podle času" (start_auto_mode 2) the ride is at the first station
     * that the timetable's times have not left; the station the driver marks as left gives the delay, and the
     * ride moves on when the train leaves the next one.
     */
    @Test
    fun theStartSettingByTimeMovesTheRideWithTheClock() {
        context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putInt("start_auto_mode", 2).commit()
        val activity = open(stops = listOf(
            Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(-10)),
            Backend.Stop("Praha-Smíchov", "54-5467", 5.1, 50.0608, 14.4078, at(1), at(2)),
            Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(30), null)))
        val ride = activity.viewModel.rideState
        shadowOf(Looper.getMainLooper()).idle()
        val stations = (ride.rows.value as List<*>).filterIsInstance<StationItem>()
        assertEquals(DelayMode.TIME, ride.modeLive.value)
        assertSame(stations[1], ride.currentItem.value)

        // the driver marks Praha as left just now, ten minutes late: the ride goes on to Praha-Smíchov
        val list = (activity.supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment).xmlViewModel
        list.onDepartureClick(stations[0])
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertSame(stations[1], ride.currentItem.value)
        val delay = ride.delayLive.value as Delay
        assertTrue(delay.delay && delay.millis / 60_000 in 9..10)

        // once the train leaves Praha-Smíchov (its departure with the delay), the ride is on to Beroun
        repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)) }
        assertSame(stations[2], ride.currentItem.value)
    }

    /** J33/J43 beside the side panel: a D3 train's stations draw in the side panel's own D3 row. */
    @Test
    fun theSidePanelDrawsAD3TrainsStationsInItsOwnRow() {
        val activity = open(d3 = true, screen = XmlTTPActivity::class.java)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment
        waitFor { fragment.uiController.adapter != null }
        val adapter = fragment.uiController.adapter!!
        val rows = (2 until adapter.itemCount).map { adapter.onCreateViewHolder(fragment.binding.rvXmlItems, adapter.getItemViewType(it)).apply { adapter.onBindViewHolder(this, it) } }
            .filterIsInstance<ItemHolderC>().onEach { it.binding.executePendingBindings() }
        assertEquals(listOf("Praha hl.n.", "Praha-Smíchov", "Beroun"), rows.map { it.binding.mCargoItem.columns.columnName.nameText })
    }

    /** J37: beside the side panel the top line offers the speed-signal chooser; the chooser dialog names its four types. */
    @Test
    fun theSpeedSignalChooserIsOfferedBesideTheSidePanelWithItsTypesNamed() {
        val activity = open(screen = XmlTTPActivity::class.java)
        val topLine = activity.supportFragmentManager.findFragmentById(R.id.fragment_header_top_line) as HeaderTopLineFragment
        assertEquals(View.VISIBLE, topLine.binding.spChooseSpeedometers.visibility)

        SpeedometerChooserDialog().show(activity.supportFragmentManager, "DialogChooseSpeedometer")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("DialogChooseSpeedometer")!!.requireView()
        val names = listOf(R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4).map { dialog.findViewById<RadioButton>(it)!!.text.toString() }
        assertEquals(listOf("N DOLNÍ a R", "N HORNÍ a R", "N HORNÍ 18 a R", "NS a R"), names)
    }
}
