package cz.melterel.etd.xmlttp.activities

/**
 * The timetable screen with the side rail panel: XmlBaseActivity picks ActivityType.SIDE_PANEL by
 * this class's name.
 */
class XmlTTPActivity : XmlActivity()
