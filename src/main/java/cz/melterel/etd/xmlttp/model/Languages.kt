/*
 * Holds the languages as strings; the list stays null if no Language element adds one.
 */
package cz.melterel.etd.xmlttp.model

class Languages {
    var languageList: MutableList<String>? = null
}
