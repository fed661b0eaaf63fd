/*
 * Suspend storage of qualifier rows: insert one, read all, or fetch one by id, or null.
 */
package cz.melterel.etd.model.database.tables

interface QualifiersDao {
    suspend fun insertQualifiers(qualifiers: QualifiersEntity)

    suspend fun getAll(): List<QualifiersEntity>

    suspend fun getQualifiers(id: Int): QualifiersEntity?

}
