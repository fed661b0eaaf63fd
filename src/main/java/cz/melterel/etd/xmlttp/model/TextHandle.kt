/*
 * A text handle paired with one TextLang, which holds a language and its text.
 */
package cz.melterel.etd.xmlttp.model

class TextHandle {
    var handle: String? = null
    var textLang: TextLang? = null
}
