/*
 * One rail signal: qualifier, class, device, note and type, each a nullable string.
 */
package cz.melterel.etd.xmlttp.model

class RailSignal {
    var qualifier: String? = null
    var signalClass: String? = null
    var signalDevice: String? = null
    var signalNote: String? = null
    var signalType: String? = null
}
