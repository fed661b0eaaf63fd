/*
 * Suspend access to section acquaintance rows per train ident: insert, read one, a list or all,
 * and delete by entity, by trIdent, or by id together with trIdent.
 */
package cz.melterel.etd.model.database.daos


import cz.melterel.etd.model.database.tables.SectionAcDataEntity

interface SectionAcDataDao {
    suspend fun delete(data: SectionAcDataEntity)

    /**
     * Both the id and the trIdent are passed.
     */
    suspend fun deleteByIdAndTrainIdent(id: Int, trainIdent: String)

    /**
     * Gives at most one row; getListByTrIdent returns all of them.
     */
    suspend fun getByTrIdent(trainIdent: String): SectionAcDataEntity?

    suspend fun getListByTrIdent(trainIdent: String): List<SectionAcDataEntity>

    suspend fun deleteByTrIdent(trainIdent: String)

    suspend fun getAll(): List<SectionAcDataEntity>

    suspend fun insert(file: SectionAcDataEntity)
}
