/*
 * Keeps, for each trIdent, whether its SPO instructions were checked: look one up, insert it, or
 * set its flag by trIdent.
 */
package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.database.tables.SPOCheckedEntity

interface SPOCheckedDao {

  /**
   * Null when no row has this trIdent.
   */
  suspend fun getByTrIdent(trIdent: String): SPOCheckedEntity?

  suspend fun insert(entity: SPOCheckedEntity)

  suspend fun updateIsCheckedByTrIdent(trIdent: String, checked: Boolean): Int
}
