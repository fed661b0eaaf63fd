/*
 * Exception that carries the names of the required fields that were absent, as a read-only list.
 */
package app.error

class MissingFieldsException(missingFields: ArrayList<String>, message: String?, cause: MissingFieldsException?) : AppComponent(message, cause) {
    val missingFields: List<String> = missingFields
}
