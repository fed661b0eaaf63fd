package cz.melterel.etd.xmlttp.model

/** An SPO reference on a point: a single record, or the start or end of one. */
class SPOList {
    var isSidePanel: Boolean = false
    var spoRecordSingle: String? = null
    var spoRecordStart: String? = null
    var spoRecordEnd: String? = null
    var spoRecordXMLItem: MutableList<SPOValidity>? = null
}
