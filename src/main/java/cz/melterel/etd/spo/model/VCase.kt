/*
 * Immutable pair of nullable strings od and do, built by the VCase XML adapter.
 */
package cz.melterel.etd.spo.model

data class VCase(
    val od: String?,
    val `do`: String?
)
