/*
 * Holds the dictionary's TextHandle entries; the list is null until set.
 */
package cz.melterel.etd.xmlttp.model

class TextHandles {
    var textHandle: MutableList<TextHandle>? = null
}
