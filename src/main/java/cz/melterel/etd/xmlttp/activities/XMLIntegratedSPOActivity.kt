package cz.melterel.etd.xmlttp.activities

/**
 * The timetable screen opened with its SPO panel (IntegratedSpoCallback injects it); XmlBaseActivity
 * gives it ActivityType.NORMAL_XML, as for every class name it does not list.
 */
class XMLIntegratedSPOActivity : XmlActivity()
