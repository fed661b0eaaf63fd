/*
 * Hands out the HV, SR70 and HV-history DAOs that a DatabaseInstance already holds, and wraps each
 * DAO in its repository. The DAO providers only read a property of the instance. Each repository
 * provider needs the DAO from the matching DAO provider, so the DAO is fetched first and then
 * passed on.
 */
package cz.melterel.etd.main.fragments.zbhv.model.database

import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.daos.HvDao
import cz.melterel.etd.model.database.daos.HvRepository
import cz.melterel.etd.model.database.daos.SR70Dao
import cz.melterel.etd.model.database.daos.Sr70Repository
import cz.melterel.etd.model.database.tables.HvHistoryDao
import cz.melterel.etd.model.database.tables.HvHistoryRepository

/**
 * Provides the code-list (HV, SR70) and HV-history DAOs of the app database and their
 * repositories.
 */
object DatabaseModule {
    fun provideHvDao(databaseInstance: DatabaseInstance): HvDao = databaseInstance.hvDao

    /**
     * Each call builds a new repository over the given DAO, and nothing here caches it.
     */
    fun provideHvRepository(hvDao: HvDao): HvRepository = HvRepository(hvDao)

    fun provideSr70Dao(databaseInstance: DatabaseInstance): SR70Dao = databaseInstance.sr70Dao

    fun provideSr70Repository(sR70Dao: SR70Dao): Sr70Repository = Sr70Repository(sR70Dao)

    fun provideHvHistoryDao(databaseInstance: DatabaseInstance): HvHistoryDao = databaseInstance.hvHistory

    fun provideHvHistoryRepository(hvHistoryDao: HvHistoryDao): HvHistoryRepository = HvHistoryRepository(hvHistoryDao)
}
