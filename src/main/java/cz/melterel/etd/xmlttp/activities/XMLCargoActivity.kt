package cz.melterel.etd.xmlttp.activities

import app.ui.CargoActivityCallback

/**
 * The timetable screen of a freight train (ActivityType.CARGO, when the side panel setting is
 * "Nákladní"): the side rail panel as in XmlTTPActivity, with the cargo rows; XmlBaseActivity
 * picks the type by this class's name.
 */
class XMLCargoActivity : XmlTTPActivity() {
    init {
        addOnContextAvailableListener(CargoActivityCallback(this))
    }
}
