/*
 * A language together with its text, both as nullable strings.
 */
package cz.melterel.etd.xmlttp.model

class TextLang {
    var lang: String? = null
    var text: String? = null
}
