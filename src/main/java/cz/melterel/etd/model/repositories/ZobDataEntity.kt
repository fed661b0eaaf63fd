package cz.melterel.etd.model.repositories

import zobdata.ZobData

/**
 * Plain class, so two entities with equal paIdent are not equal.
 */
class ZobDataEntity(
    val paIdent: String,
    zobData: ZobData
) {
    // The value passed to the constructor is stored in this property.
    val zobData: ZobData? = zobData
}
