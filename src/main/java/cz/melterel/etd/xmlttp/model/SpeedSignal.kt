package cz.melterel.etd.xmlttp.model

/** Speed signals ("rychlostníky") of a point, one value per signal type. */
class SpeedSignal {
    var qualifier: String? = null
    var display: String? = null
    var isFictive: Boolean = false
    var sectionNS: Boolean = false
    var signal3: String? = null
    var signalD: String? = null
    var signalH: String? = null
    var signalH18: String? = null
    var signalNS: String? = null
    var signalR: String? = null
    var displayOnlyR: Boolean = false
}
