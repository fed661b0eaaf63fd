package cz.melterel.etd.model.database.tables

import cz.melterel.etd.model.logger.Logger

class QualifiersRepository(private val dataSource : QualifiersDao) {

    //get all qualifiers from local db  ill return backup list of qualifiers string if list is null
    suspend fun getAllQualifiers(): List<String> {
        return try{
            // Qualifiers live in a single row with id 0. A missing row gives null, which becomes
            // an empty list.
            val list = dataSource.getQualifiers(0)?.qualifiers
            if(list == null){
                this.logInfo("List is null returning backup list ")
            }
            //if is null return backup list
           list ?: emptyList()

        } catch (e: Exception) {
            this.logInfo("Exception: ${e.message}")
            emptyList()
        }
    }

    // insert qualifiers to local db
    suspend fun insertQualifiers(qualifers: List<String>) {
       this.logInfo("insertQualifiers called with qualifers: ${qualifers.joinToString { it }}" )
        try {
            // Always writes id 0, the same row that getAllQualifiers reads.
            val dbEntity = QualifiersEntity(0, qualifers)
            dataSource.insertQualifiers(dbEntity)

        } catch (e: Exception) {
            // Failures are only logged, so callers are never told the insert did not happen.
            this.logInfo("Exception: ${e.message}")

        }
    }

    fun logInfo (msg : String) {
        Logger.i("QualifiersRepository", msg)
    }


    companion object {
        /** The qualifier as text, for joining a list of them (FieldFormatter kind 1). */
        fun asCharSequence(qualifier: String): CharSequence = qualifier
    }
}
