/*
 * A time window within a day as two strings, from and to, both unset by default.
 */
package cz.melterel.etd.xmlttp.model

class DailyValidity {
    var validTimeFrom: String? = null
    var validTimeTo: String? = null
}
