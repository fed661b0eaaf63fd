package cz.melterel.etd.xmlttp.model

/**
 * Holds train_number, pa_ident, file_name, company and onlyWatcher, with data-class equality,
 * hashing and copy.
 */
data class RegistrationData(
    var train_number: String,
    var pa_ident: String,
    var file_name: String,
    var company: String,
    var onlyWatcher: Boolean
)
