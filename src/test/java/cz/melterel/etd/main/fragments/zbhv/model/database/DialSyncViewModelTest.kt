package cz.melterel.etd.main.fragments.zbhv.model.database

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.sun.net.httpserver.HttpServer
import cz.melterel.etd.main.fragments.zbhv.model.network.ApiServiceZBHVProd
import cz.melterel.etd.main.fragments.zbhv.model.network.ZBHVRepository
import cz.melterel.etd.model.database.DatabaseInstance
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** J26: the HV and SR70 code lists are downloaded once into the database. */
@RunWith(RobolectricTestRunner::class)
class DialSyncViewModelTest {
    private val hits = ConcurrentHashMap<String, AtomicInteger>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/LOG/ETDCodeList") { exchange ->
            val service = Regex("serviceName=(\\w+)").find(exchange.requestURI.query)!!.groupValues[1]
            hits.getOrPut(service) { AtomicInteger() }.incrementAndGet()
            val body = if (service == "HV") """[{"cislo":"915473620015"},{"cislo":"915473620023"}]"""
            else """[{"stationName":"Praha hl.n.","sr70":"54-5477-00"}]"""
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val db = DatabaseInstance.getInstance(ApplicationProvider.getApplicationContext())

    @After
    fun stop() = server.stop(0)

    private fun sync() {
        // built as the app's ServiceProvider builds the code-list service, on this machine's server
        val api = Retrofit.Builder().client(OkHttpClient()).addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl("http://127.0.0.1:${server.address.port}/").build()
            .create(ApiServiceZBHVProd::class.java)
        val job = SupervisorJob()
        DialSyncViewModel(
            CoroutineScope(Dispatchers.IO + job), ZBHVRepository(api),
            DatabaseModule_ProvideHvRepositoryFactory.provideHvRepository(db.hvDao),
            DatabaseModule_ProvideSr70RepositoryFactory.provideSr70Repository(db.sr70Dao),
        ).run()
        runBlocking { job.children.toList().forEach { it.join() } }
    }

    @Test
    fun codeListsAreStoredOnceAndNotDownloadedAgain() = runBlocking {
        sync()
        assertEquals(listOf("915473620015", "915473620023"), db.hvDao.getAll()!!.map { it.cislo })
        assertEquals(listOf("Praha hl.n." to "54-5477-00"), db.sr70Dao.getAll()!!.map { it.stationName to it.sr70 })

        sync()
        assertEquals(1, hits["HV"]!!.get())
        assertEquals(1, hits["SR70"]!!.get())
        assertEquals(2, db.hvDao.getAll()!!.size)
    }
}
