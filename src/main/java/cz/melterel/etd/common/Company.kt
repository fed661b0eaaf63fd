/*
 * Serializable record of a company's code, full and short names, and its permission flags.
 */
package cz.melterel.etd.common

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Company(
            val code: String,
            val companyPermission: CompanyPermission,
            val fullName: String,
            val name: String
)
