package cz.melterel.etd.spo.model

/**
 * One SPO instruction (restriction) as read from the XML by its TikXml adapter.
 */
data class Pokyn(
    val poradi: Int?,
    val cislo: String?,
    val novy: Boolean?,
    val dopravnaHlavni: DopravnaHlavni?,
    val dopravnaHlavniDo: DopravnaHlavni?,
    val symbol: String?,
    val kilometr: Kilometr?,
    val rychlost: Int?,
    val platnostOd: PlatnostOd?,
    val platnostDo: PlatnostDo?,
    val vCaseList: List<VCase>?,
    val text: String?
)
