/*
 * Binds the side panel's row layouts to map items and checks what each row shows. This covers km
 * texts turned from a comma decimal into three places, the station name, divider colours, track
 * lines, the gap's length and distance, and the el. rail row's images and symbols. Each test
 * inflates into a fresh FrameLayout parent under the app theme, sets the binding's variables and
 * calls executePendingBindings before reading any view. The station test also rebinds the same
 * binding to a second item, so a recycled row must not keep the first item's state.
 */
package app.databinding

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import app.map.items.GapItem
import app.map.items.RailItem
import app.map.items.TrackItem
import app.model.rows.TracksInfo
import app.model.rows.TtpImageText
import com.google.android.gms.maps.model.LatLng
import cz.melterel.etd.evmerio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The side panel's rows (J43), inflated as its adapters inflate them (through DataBinderMapperImpl)
 * and bound to the panel's items: km, name, the terminal and SPO marks, the track lines, the gap's
 * length and an el. rail row's images and texts.
 */
@RunWith(RobolectricTestRunner::class)
class SidePanelRowBindingsTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Recreated in setUp so that each test inflates against its own parent; rows are inflated with
     * attachToRoot false, so the parent only supplies layout params.
     */
    private lateinit var parent: FrameLayout

    @Before
    fun setUp() {
        context.setTheme(R.style.AppTheme)
        parent = FrameLayout(context)
    }

    /**
     * Colours are read off ColorDrawable backgrounds; a view whose background is any other
     * drawable type makes this cast throw.
     */
    private fun colorOf(view: View) = (view.background as ColorDrawable).color

    @Test
    fun stationRowShowsKmNameMarksAndTrackLines() {
        // Two tracks are listed and the train's track is "2", so the footer should show two lines
        // with the second one selected and the third hidden.
        val tracks = TracksInfo("2", listOf("1", "2"), emptyList())
        // The km is given as "12,3" with a comma, and the row is expected to print it as "12.300".
        val station = TrackItem(LatLng(50.0, 14.0), "Kolín", "12,3", false, true, arrayListOf(), tracks)
        station.links = listOf("SPO-7")
        val binding = RailwayTracksBinding.inflate(LayoutInflater.from(context), parent, false)

        binding.item = station
        // The included footer binding gets the tracks directly rather than through item.
        binding.footerBar.tracks = station.tracks
        binding.executePendingBindings()

        assertEquals("12.300", binding.titleText.text.toString())
        assertEquals("Kolín", binding.subtitleText.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.oranzova), colorOf(binding.topDivider))
        assertEquals(ContextCompat.getColor(context, R.color.colorBlue), colorOf(binding.bottomDivider))
        assertEquals(View.GONE, binding.iconImage.visibility)
        // Two tracks: two lines shown, the train's track selected.
        assertEquals(View.VISIBLE, binding.footerBar.firstRow.visibility)
        assertFalse(binding.footerBar.firstRow.isSelected)
        assertTrue(binding.footerBar.secondRow.isSelected)
        assertEquals(View.GONE, binding.footerBar.thirdRow.visibility)

        // A recycled row bound to another station shows that one.
        val next = TrackItem(LatLng(50.1, 14.1), "Pečky", "20", false, false, arrayListOf(), tracks)
        // The same binding is rebound to another item, as a reused holder would be: km "20"
        // becomes "20.000" and the bottom divider turns transparent.
        binding.item = next
        binding.executePendingBindings()
        assertEquals("20.000", binding.titleText.text.toString())
        assertEquals("Pečky", binding.subtitleText.text.toString())
        assertEquals(ContextCompat.getColor(context, android.R.color.transparent), colorOf(binding.bottomDivider))
    }

    @Test
    fun gapRowShowsItsLengthAndDistance() {
        // A gap of length 60 whose distance is set afterwards to 245; both values are rendered
        // with an "m" suffix.
        val gap = GapItem(LatLng(50.0, 14.0), 60, false, null)
        gap.distance = 245
        val binding = RailwayTracksSidePanelDistanceBinding.inflate(LayoutInflater.from(context), parent, false)

        binding.gapItem = gap
        // A single-track TracksInfo whose only track is the train's, so the first track line is
        // visible and selected.
        binding.tracksInfo = TracksInfo("1", listOf("1"), emptyList())
        binding.executePendingBindings()

        assertEquals("60m", binding.textPrimary.text.toString())
        assertEquals("245m", binding.textSecondary.text.toString())
        assertEquals(View.VISIBLE, binding.layoutBinding.richtextView1.visibility)
        assertTrue(binding.layoutBinding.richtextView1.isSelected)
    }

    @Test
    fun elRailRowShowsItsImagesAndTheirTexts() {
        // One small blank bitmap serves as the image of both TtpImageText entries; only their
        // count and texts are checked.
        val image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val rail = RailItem(
            LatLng(50.0, 14.0), "", "7,5", listOf(TtpImageText(image, "A"), TtpImageText(image, "B")),
            false, arrayListOf(), TracksInfo("1", listOf("1"), emptyList()), null
        )
        val binding = TrackPanelBinding.inflate(LayoutInflater.from(context), parent, false)

        binding.item = rail
        binding.executePendingBindings()

        assertEquals("7.500", binding.titleText.text.toString())
        // The image texts "A" and "B" are joined into one TextView, while each image gets its own
        // child in linearLayout.
        assertEquals("AB", binding.textView.text.toString())
        assertEquals(2, binding.linearLayout.childCount)
        assertTrue(binding.linearLayout.getChildAt(0) is ImageView)
        assertEquals(ContextCompat.getColor(context, R.color.railway_track_bg), colorOf(binding.textView))
    }

    /** J43: an el. rail row shows the symbols of its side-panel SPO records, each kind once; a speed symbol is drawn with its speed. */
    @Test
    fun elRailRowShowsEachSidePanelSymbolOnce() {
        // Local factory for SPO records from Kolín to Pečky in which only the id, the symbol kind,
        // the side-panel flag and the speed vary.
        fun record(id: String, symbol: Int, sidePanel: Boolean = true, speed: Int = 0) =
            spo.model.SpoRecord(id, "Kolín", "Pečky", symbol, null, "", "", isSidePanel = sidePanel, speedLimit = speed)
        // Four records: two of symbol 3, one of symbol 4 outside the side panel, and one of symbol
        // 5 with speed 60. Symbol 3 counts once and symbol 4 is dropped, which leaves two
        // children.
        val records = arrayListOf(record("1", 3), record("2", 3), record("3", 4, sidePanel = false), record("4", 5, speed = 60))
        val rail = RailItem(LatLng(50.0, 14.0), "", "7,5", emptyList(), false, arrayListOf(), TracksInfo("1", listOf("1"), emptyList()), records)
        val binding = TrackPanelBinding.inflate(LayoutInflater.from(context), parent, false)

        binding.item = rail
        binding.executePendingBindings()

        assertEquals(2, binding.linearLayout.childCount)
        assertTrue(binding.linearLayout.getChildAt(0) is ImageView)
        // The speed symbol comes second and is drawn as a ComposeView, unlike the plain ImageView
        // used for symbol 3.
        assertTrue(binding.linearLayout.getChildAt(1) is androidx.compose.ui.platform.ComposeView)
    }
}
