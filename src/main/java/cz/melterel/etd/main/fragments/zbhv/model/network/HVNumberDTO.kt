/*
 * Holds one entry of the HV list; ZBHVRepository keeps only cislo.
 */
package cz.melterel.etd.main.fragments.zbhv.model.network

data class HVNumberDTO(
    val cislo: String,
)
