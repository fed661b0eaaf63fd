/*
 * Holds one driver's record of a document event; getParsedType maps the raw type string onto the
 * Type enum.
 */
package cz.melterel.etd.main.fragments.adminfragment.entity

data class Rensator(
    val driverIc: String,
    val idRensator: Int,
    val rensatorTime: String,
    val type: String,
    val sapID: String?
){
    enum class Type(val czText: String){
        OPENED("Otevřeno"),
        ACQUAINTANCE("Seznámeno"),
        ACQUAINTANCE_CREATOR("Aut. seznámeno"),
        UNKNOWN("Neznámé")
    }

    /**
     * Matching is exact and case-sensitive, so any other string, such as "opened", becomes
     * UNKNOWN.
     */
    fun getParsedType(): Type {
        return when (type) {
            "OPENED" -> Type.OPENED
            "ACQUAINTANCE" -> Type.ACQUAINTANCE
            "ACQUAINTANCE_CREATOR" -> Type.ACQUAINTANCE_CREATOR
            else -> Type.UNKNOWN
        }
    }
}
