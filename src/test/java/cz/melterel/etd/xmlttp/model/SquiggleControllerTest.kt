/*
 * A test of the other-track marks: three station rows are built, the first is given pictogram id
 * "6", and addSquigglesToStationList then sets each row's squiggle type in place.
 */
package cz.melterel.etd.xmlttp.model

import app.move.location
import app.move.station
import cz.melterel.etd.xmlttp.model.row.ColumnName.SquiggleType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The other-track marks of the timetable's station rows (TimetableRowBuilderTask). */
@RunWith(RobolectricTestRunner::class)
class SquiggleControllerTest {
    @Test
    fun otherTrackAtTheFirstStationEndsAtTheNext() {
        val rows = listOf(
            station(0, "Praha hl.n.", "0,0", location(50.08, 14.43), 0, 28_800_000),
            station(1, "Praha-Smíchov", "5,1", location(50.06, 14.40), 29_340_000, 29_400_000),
            station(2, "Beroun", "28,4", location(49.95, 14.07), 31_320_000, 31_380_000)
        )
        // Only Praha carries the pictogram, so the mark should open at Praha (DOWN), close at the
        // next station (UP), and leave Beroun unmarked.
        rows[0].columns.columnName.isImgFront = Pictogram().apply { id = "6" }
        SquiggleController().addSquigglesToStationList(rows)
        assertEquals(listOf(SquiggleType.DOWN, SquiggleType.UP, SquiggleType.NONE), rows.map { it.columns.columnName.squiggleType })
    }
}
