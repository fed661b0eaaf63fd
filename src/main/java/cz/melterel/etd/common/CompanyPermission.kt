/*
 * Serializable pair of Boolean enable flags held by each company record.
 */
package cz.melterel.etd.common

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CompanyPermission(
            val isHVEnable: Boolean,
            val isISEnable: Boolean
)
