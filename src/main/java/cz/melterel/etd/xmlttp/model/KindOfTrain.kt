/*
 * One kind of train: an id, an abbreviation and a text handle, as nullable strings.
 */
package cz.melterel.etd.xmlttp.model

class KindOfTrain {
    var id: String? = null
    var abbreviation: String? = null
    var textHandle: String? = null
}
