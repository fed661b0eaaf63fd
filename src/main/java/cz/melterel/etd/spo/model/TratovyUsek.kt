package cz.melterel.etd.spo.model

/**
 * One track section of a SPOSestava: its title, direction flag and instructions (null when the
 * section has none).
 */
data class TratovyUsek(
    val nadpis: String?,
    val veSmeru: Boolean?,
    val pokyny: List<Pokyn>?
)
