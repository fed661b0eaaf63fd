package cz.melterel.etd.xmlttp.activities

/** The side-panel timetable screen of the A16 tablets; the list's menu tells it apart by its class. */
class XmlTTPActivityA16 : XmlActivity()
