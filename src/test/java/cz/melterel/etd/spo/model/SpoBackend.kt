package cz.melterel.etd.spo.model

import android.content.Context
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.UserEntity
import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository
import cz.melterel.etd.spo.model.database.repository.SPOFavoriteRepository
import cz.melterel.etd.spo.model.database.repository.SPOHistoryRepository
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import stubs.backend.Backend

/**
 * The app's own SPO client, as its DI graph builds it (SpoAPITest on the app's OkHttp client, so
 * on the backend stand-in), signed in as the stand-in's first user.
 */
fun Backend.signedInSpoRemote(context: Context): SPORemoteRepository {
    val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    val session = graph.sessionManagerProvider.get()
    runBlocking {
        graph.databaseProvider.get().userDao.insertUser(UserEntity(users[0].sapId, "tab", "t", Long.MAX_VALUE).apply {
            jmenoId = users[0].login
            jwtToken = token(users[0])
        })
        // the session reads the token from the database in the background
        repeat(250) { if (session.jwtToken.isNotEmpty()) return@repeat; delay(20) }
    }
    return graph.spoRemoteRepositoryProvider.get()
}

/** The SPO repository of the list screens on the given remote side and the app's database. */
fun spoRepository(db: DatabaseInstance, remote: SPORemoteRepository): SPORepositoryImpl {
    runBlocking {
        db.spoFavDao.clearAllFavorites()
        db.spoHistoryDao.clearAll()
    }
    val database = SPODatabaseRepository(
        SPOHistoryRepository(db.spoHistoryDao, CoroutineScope(Dispatchers.IO)),
        SPOFavoriteRepository(db.spoFavDao),
        SPOAcquaintedRepository(db.spoAcquaintedDao)
    )
    return SPORepositoryImpl(database, remote)
}
