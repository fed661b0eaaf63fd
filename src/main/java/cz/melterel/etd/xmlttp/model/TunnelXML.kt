package cz.melterel.etd.xmlttp.model

/** A tunnel mark on a point: its id, and whether the tunnel starts (or ends) there. */
class TunnelXML {
    var tunnelId: String? = null
    var isStart: Boolean = false
}
