/*
 * Issue date, publisher and version, kept as plain strings and each null until set.
 */
package cz.melterel.etd.xmlttp.model

class Header {
    var dateIssue: String? = null
    var publisher: String? = null
    var version: String? = null
}
