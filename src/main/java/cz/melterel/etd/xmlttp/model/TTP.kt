package cz.melterel.etd.xmlttp.model

/** TTP tables 3a and 3b of one station. */
class TTP {
    var ttptaB3a: MutableList<TTPTAB3a>? = null
    var ttptaB3b: MutableList<TTPTAB3b>? = null
}
