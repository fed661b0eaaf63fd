/*
 * One record of an ELRailSignal: qualifier, code, note and sign, each a nullable string.
 */
package cz.melterel.etd.xmlttp.model

class ELRailSignalRecord {
    var qualifier: String? = null
    var signalCode: String? = null
    var signalNote: String? = null
    var signalSign: String? = null
}
