/*
 * Wires the SPO data layer by hand. Each function builds one object from the dependencies passed
 * in, mostly by direct constructor calls, so the caller fixes the order of construction and
 * decides which instances are shared. The usual chain runs from DatabaseInstance to a DAO, from a
 * DAO to a repository, and from repositories to SPODatabaseRepository, SPORepositoryImpl,
 * SPOAcquaintedController or DownloadTracksUseCase. The object stores nothing itself, so calling a
 * constructor-based function twice yields two separate objects.
 */
package cz.melterel.etd.spo.model

import android.content.Context

import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.repositories.FileXMLSJRRepository
import cz.melterel.etd.spo.model.database.dao.SPOFavoriteDao
import cz.melterel.etd.spo.model.database.dao.SPOHistoryDao
import cz.melterel.etd.spo.model.database.dao.SPOTrackDao
import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedDao
import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository
import cz.melterel.etd.spo.model.database.repository.SPOFavoriteRepository
import cz.melterel.etd.spo.model.database.repository.SPOHistoryRepository
import cz.melterel.etd.spo.model.database.repository.SPOTracksRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import app.continuation.SpoRecordStore

import spo.transfer.DownloadTracksUseCase

import sporepository.SPOVRepository

import app.pdfdetail.SpoDataContext

/**
 * Module for the spo repositories
 */
object RepositoryModule {

    //region Coroutines
    /**
     * @return a coroutine scope running on the IO dispatcher.
     */
    fun provideCoroutineScope(): CoroutineScope {
        // SupervisorJob stops one failed child coroutine from cancelling the scope and its
        // siblings. Every call returns a new scope, so the history and track repositories share
        // one only if the same instance is passed to both.
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    } //endregion

    //region SPOs local saved data repository
    /**
     * @return the SPO repository combining the local database and the remote repository
     */
    fun provideSPOVRepository(database: SPODatabaseRepository, repository: SPORemoteRepository): SPOVRepository =
        SPORepositoryImpl(database, repository)

    fun provideSPOHistoryRepository(dao: SPOHistoryDao, scope: CoroutineScope) = SPOHistoryRepository(dao, scope)

    fun provideSPOFavouriteRepository(dao: SPOFavoriteDao) =
        SPOFavoriteRepository(dao)

    /**
     * All three repositories must be built first, which in turn needs their DAOs.
     */
    fun provideSPOSavedDataSPOController(
        repository: SPOHistoryRepository,
        favRepo: SPOFavoriteRepository,
        acqRepo: SPOAcquaintedRepository
    ) =
        SPODatabaseRepository(repository, favRepo, acqRepo)

    fun provideSPOHistoryItemDao(db: DatabaseInstance): SPOHistoryDao =
        db.spoHistoryDao

    fun provideSPOFavItemDao(db: DatabaseInstance): SPOFavoriteDao =
        db.spoFavDao


    /**
     * Unlike the other functions, this one resolves its own dependencies. It gets the database
     * from the application context and builds the file XML repository from two of its DAOs.
     */
    fun provideSPOViewmodelDataBuilder(applicationContext: Context) : SpoDataContext {
        val database = DatabaseInstance.getInstance(applicationContext)
        val repository = FileXMLSJRRepository.getInstance(
            database.fileXMLDao,
            database.fileChunkDao
        )

        return SpoDataContext(
            context = applicationContext,
            fileXmlRepository = repository
        )
    }
    //endregion

    //region SPOs downloaded tracks
    fun provideSPOItemDao(db: DatabaseInstance): SPOTrackDao = db.spoTrackDao

    fun provideSPOItemsRepository(dao: SPOTrackDao, scope: CoroutineScope) = SPOTracksRepository(dao, scope)

    /**
     * Takes the same SPORemoteRepository type as the acquaintance controller; whether the two
     * share one instance is up to the caller.
     */
    fun provideDownloadTracksUseCase(
        spoNetworkRepository: SPORemoteRepository,
        spoTracksRepository: SPOTracksRepository
    ) = DownloadTracksUseCase(spoNetworkRepository, spoTracksRepository)


    //endregion

    //region SPO acquaintances
    fun provideSPOAcqDao(db: DatabaseInstance): SPOAcquaintedDao {
        return db.spoAcquaintedDao
    }

    fun provideSPOAcquaintedRepository(dao: SPOAcquaintedDao) = SPOAcquaintedRepository(dao)

    /**
     * Passes local acquaintance storage, the remote repository and the record store to the
     * controller in that order.
     */
    fun provideSPOAcquaintedController(
        spoAcquaintedRepository: SPOAcquaintedRepository,
        spoNetworkRepository: SPORemoteRepository,
        spoRecordToSendRepository: SpoRecordStore
    ) = SPOAcquaintedController(
        spoAcquaintedRepository,
        spoNetworkRepository,
        spoRecordToSendRepository
    )

    //endregion

}
