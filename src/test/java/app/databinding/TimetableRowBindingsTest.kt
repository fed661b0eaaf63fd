/*
 * Binds the timetable's D3 and cargo station rows, through DataBindingUtil or their generated
 * inflate methods, and checks what the included station rows show for one shared StationItem. The
 * tests cover a row with no variable, brake cells filled by XmlItemsAdapter before the station is
 * set, and the cargo row's SPO section, which changes place with the sort order.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.move.location
import app.move.station
import app.model.rows.DetailCallbacks
import app.model.rows.PositionInList
import app.model.rows.RowXmlVisualData
import app.model.rows.Speedometer
import app.model.rows.StationItem
import app.stations.XmlItemsAdapter
import cz.melterel.etd.xmlttp.model.row.ColumnBrake
import cz.melterel.etd.evmerio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import spo.model.SpoRecord

/**
 * The timetable's station rows that the list inflates for a side-panel D3 line and for a cargo
 * train (J33), bound through DataBinderMapperImpl with their included station rows: a station set
 * on the row shows its times and name in the include.
 */
@RunWith(RobolectricTestRunner::class)
class TimetableRowBindingsTest {
    /**
     * The app theme is applied once, when the context property is created and before any test
     * inflates a layout.
     */
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>().apply {
        setTheme(R.style.AppTheme)
    }
    /**
     * Times are in milliseconds: 3,600,000 is one hour and 3,720,000 is one hour and two minutes,
     * which the rows print as "01:00" and "01:02".
     */
    private val stop = station(1, "Brno hl.n.", "10,5", location(49.19, 16.61), 3_600_000, 3_720_000).let {
        // numbered as the list numbers its rows
        StationItem(1, "10,5", null, Speedometer(null, it.location, "", null, null, null, null, null), "", it.key,
            it.columns, it.location, it.stationDetails, it.alertDistances, RowXmlVisualData(), null, null,
            PositionInList(1, 1), 1, "80", null, null)
    }

    @Test
    fun d3RowsOfTheSidePanelAndCargoTrainsShowTheStation() {
        val binding = DataBindingUtil.inflate<ResultBaseBinding>(
            LayoutInflater.from(context), R.layout.item_xml_d3, FrameLayout(context), false)
        // setCargoItem feeds the included station row, whose binding is then cast to the phone
        // variant StationRowBinding.
        binding.setCargoItem(stop)
        binding.executePendingBindings()
        val row = binding.headerBinding as StationRowBinding
        assertEquals("01:00", row.arrivalText.text.toString())
        assertEquals("01:02", row.departureText.text.toString())
        assertEquals("Brno hl.n.", row.brakeText.text.toString())

        val cargo = DataBindingUtil.inflate<XmlSpoBaseBinding>(
            LayoutInflater.from(context), R.layout.item_xml_cargo_d3, FrameLayout(context), false)
        cargo.setCargoItem(stop)
        cargo.executePendingBindings()
        assertEquals("Brno hl.n.", cargo.headerBinding.technicsValue.text.toString())
        assertEquals("1", cargo.headerBinding.dateText.text.toString())
    }

    @Test
    fun d3CargoStationRowBindsWithoutAStation() {
        // item_station_cargo_d3 has no variable: its first pass binds the row empty, lines hidden
        val row = DataBindingUtil.inflate<StationItemBinding>(
            LayoutInflater.from(context), R.layout.item_station_cargo_d3, FrameLayout(context), false)
        row.executePendingBindings()
        assertEquals(View.GONE, row.stateView.visibility)
        assertEquals(View.GONE, row.highlightView.visibility)
    }

    @Test
    fun d3TimetableRowKeepsTheBrakeValuesBesideTheStation() {
        // filled as the list fills a D3 timetable row: the brake cells, then the station
        val row = StationListBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        val cells = row.includedLayout
        // A brake column of 80, 62 and 58 is written into the cells by the adapter's static helper
        // before the station is bound, and binding the station must leave those values in place.
        XmlItemsAdapter.bindBrakeViews(cells.tvBrake1, cells.tvBrake2, cells.tvBrake, cells.tvTrainSpeed,
            ColumnBrake("80", "62", "58", null), false)
        row.setStations(stop)
        row.executePendingBindings()
        fun cell(id: Int) = cells.root.findViewById<TextView>(id)!!.text.toString()
        assertEquals("62", cell(R.id.tv_brake1))
        assertEquals("58", cell(R.id.tv_brake_2))
        // The train speed cell shows the first brake value followed by a slash.
        assertEquals("80/", cell(R.id.tv_train_speed))
    }

    @Test
    fun cargoTrainRowShowsTheStation() {
        // the row of a cargo train that is not D3, as the list inflates it
        val cargo = SpoXmlFragmentBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        cargo.setXmlState(stop)
        cargo.executePendingBindings()
        // The toolbarBinding of the non-D3 cargo row is cast to TrainDetailBinding, whose fields
        // carry the arrival, the departure and the station name.
        val row = cargo.toolbarBinding as TrainDetailBinding
        assertEquals("01:00", row.tv_equalized.text.toString())
        assertEquals("01:02", row.historyTitleView.text.toString())
        assertEquals("Brno hl.n.", row.seismicCenterView.text.toString())
    }

    @Test
    fun cargoTrainRowListsItsSpoRecordsOnTheSideOfTheSorting() {
        val cargo = SpoXmlFragmentBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        // pendingList is set on the shared stop object, but JUnit creates a new test instance for
        // each test method, so this does not reach the other tests.
        stop.pendingList = mutableListOf(SpoRecord("1", "Brno hl.n.", "Blansko", 3, null, "", "", isSidePanel = false))
        cargo.setXmlState(stop)
        // With DSC ordering the single record lands in sectionLayout3; with ASC it moves to
        // sectionLayout2 and sectionLayout3 is hidden.
        cargo.setActionState(DetailCallbacks.DSC)
        cargo.executePendingBindings()
        assertEquals(View.VISIBLE, cargo.sectionLayout3.visibility)
        assertEquals(1, cargo.sectionLayout3.childCount)

        cargo.setActionState(DetailCallbacks.ASC)
        cargo.executePendingBindings()
        assertEquals(View.GONE, cargo.sectionLayout3.visibility)
        assertEquals(1, cargo.sectionLayout2.childCount)
    }
}
