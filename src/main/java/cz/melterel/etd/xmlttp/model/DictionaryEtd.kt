package cz.melterel.etd.xmlttp.model

/** A text dictionary: handles with their texts in each language. */
class DictionaryEtd {
    var header: Header? = null
    var languages: Languages? = null
    var textHandles: TextHandles? = null
}
