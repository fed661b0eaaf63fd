package cz.melterel.etd.spo.model

/**
 * Kilometre range of an instruction: KmOd and KmDo, each holding its value in a Hodnota element.
 */
data class Kilometr(
    val kmOd: KilometrHodnota?,
    val kmDo: KilometrHodnota?
)

data class KilometrHodnota(
    val hodnota: Double?
)

/**
 * A station (dopravna) named by an instruction; Nazev is its name.
 */
data class DopravnaHlavni(
    val nazev: String?
)
