package cz.melterel.etd.xmlttp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What registering a driver to a train needs, read from the train's timetable file: the request
 * counter (the train number), the PA ident, the file name, the train owner (company), whether the
 * train runs on D3 (1520) sections, the TR ident and whether the file was enhanced.
 */
@Parcelize
data class RegistrationData2(
    val counter: String,
    val pIdent: String,
    val trName: String,
    val trOwner: String,
    val has1520: Boolean,
    val trId: String,
    val isEnhanced: Boolean,
) : Parcelable {
    val train_number: String get() = counter
    val pa_ident: String get() = pIdent
    val file_name: String get() = trName
    val company: String get() = trOwner
    val isD3: Boolean get() = has1520
    val wasEnhanced: Boolean get() = isEnhanced
}
