package cz.melterel.etd.spo.ui.fragments

import android.content.Context
import android.content.Intent
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.model.IntentXmlData
import dagger.hilt.internal.GeneratedComponentManager
import extensions.EXTRA_INTENT_XML_DATA
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * A stored timetable of train TR-61 with two SPO instructions on line 011 (Úvaly – Klánovice at
 * km 12.3, Pečky – Kolín at km 40.1; the line's TTP is listed), opened on the timetable screen as the search opens it; the
 * device-management app beside ETD answers the screen's session bind. The first applies today 06:00–22:00, daily 08:00–10:00.
 */
object StoredSpoTimetable {
    private val today = java.time.LocalDate.now()
    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
<ETDTimetable TRIdent="TR-61" StartPoint="Praha hl.n." EndPoint="Kolín" RegularDeparture="08:00:00">
<Route><TrackSection LineName="011" D3="false" NumberOfTracks="2"><Track TrackName="1" TrackType="primary" TrackOrder="1">
<TimetableEntry><Point TypPoint="1" KmPoloha="12.3" GPSLatitude="50.0" GPSLongtitude="14.6"><SPO SPORecordPoint="250828-0007"/></Point></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="40.1" GPSLatitude="50.03" GPSLongtitude="15.2"><SPO SPORecordPoint="250828-0008"/></Point></TimetableEntry>
</Track></TrackSection></Route>
<TTPList><TTP TrackSectionName="Praha - Kolín">011</TTP></TTPList>
<SPORecords>
<SPORecord Record="250828-0007" FirstTrackSectionName="Úvaly" SecondTrackSectionName="Klánovice" SPOSpeed="60" Text="kolej č. 2" SPOTrackName="1" TrackSectionName="Praha - Kolín"><SPOValidity ValidFrom="$today 06:00:00.0" ValidTo="$today 22:00:00.0"><DailyValidity ValidTimeFrom="08:00" ValidTimeTo="10:00"/></SPOValidity></SPORecord>
<SPORecord Record="250828-0008" FirstTrackSectionName="Pečky" SecondTrackSectionName="Kolín" SPOSpeed="40" Text="kolej č. 1" SPOTrackName="1" TrackSectionName="Praha - Kolín"/>
</SPORecords>
</ETDTimetable>"""

    /** Stores the timetable and opens it (set up: created, started, resumed, shown). */
    fun open(context: Context): ActivityController<XmlActivity> {
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking {
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TR-61.xml", TrainIdent(61, "Os", null, null, null, null, null, null, "PA-61"), "PA-61", 1L, null, xml, false, 5L, 5L), false)
        }
        val data = IntentXmlData(61, "PA-61", true, false, 0, false, false, "TR-61.xml", "TR-61", "54-5457", departureTime = System.currentTimeMillis())
        return Robolectric.buildActivity(XmlActivity::class.java, Intent(context, XmlActivity::class.java).putExtra(EXTRA_INTENT_XML_DATA, data)).setup()
    }
}
