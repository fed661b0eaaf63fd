package cz.melterel.etd.xmlttp.activities

/**
 * The integrated timetable screen (timetable with SPO and map panels): XmlBaseActivity picks
 * ActivityType.INTEGRATED by this class's name.
 */
class XMLIntegratedTTPActivity : XmlActivity()
