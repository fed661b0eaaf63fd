package timetable

import android.util.Log
import com.tickaroo.tikxml.TikXml
import cz.melterel.etd.xmlttp.model.ETDTimetable
import okio.Buffer

/**
 * Parses the text of an XML timetable (TJŘ) with the TikXml adapters of the model classes
 * (`<Class>$$TypeAdapter`, found by TikXml by name). Elements and attributes that the model does
 * not map are skipped. Each timetable entry gets the line name and the D3 flag of its track section.
 * A text that is not a timetable gives null.
 */
object TimetableParser {

    private val tikXml: TikXml = TikXml.Builder().exceptionOnUnreadXml(false).build()

    fun fromFile(file: String): ETDTimetable? {
        return try {
            val timetable = tikXml.read(Buffer().writeUtf8(file), ETDTimetable::class.java)
            timetable?.route?.trackSectionList?.forEach { section ->
                section.trackList?.forEach { track ->
                    track.timetableEntry?.forEach { entry ->
                        entry.lineName = section.lineName ?: ""
                        entry.setD3(section.d3 == "true")
                    }
                }
            }
            timetable
        } catch (e: Exception) {
            Log.e("TimetableParser", "fromFile: " + e.message)
            null
        } catch (e: AssertionError) {
            // TikXml's reader fails this way on text that is no XML (e.g. "null" for a missing file)
            Log.e("TimetableParser", "fromFile: " + e.message)
            null
        }
    }
}
