/*
 * Holds the list of Pictogram entries, which is null until it is set.
 */
package cz.melterel.etd.xmlttp.model

class Pictograms {
    var pictogramList: MutableList<Pictogram>? = null
}
