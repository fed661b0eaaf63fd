/*
 * Holds pictogram ids as strings; the list stays null until the first PictId is read.
 */
package cz.melterel.etd.xmlttp.model

class PictIds {
    var pictIdList: MutableList<String>? = null
}
