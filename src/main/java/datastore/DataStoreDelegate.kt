/*
 * Builds one AfmParser per delegate the first time the delegated property is read. It uses the
 * application context, the migrations produced from that context and the given scope, then returns
 * the cached instance on every later read. Reads after creation return through the volatile field
 * without taking the lock.
 */
package datastore

import android.content.Context
import app.core.AfmParser
import app.nightmode.ui.PreferencesFileSupplier
import compose.ComposeFabState
import heartbeat.LastHeartbeatTimestamp
import kotlinx.coroutines.CoroutineScope
import storage.StoreFileProducer
import store.ComposeFabStateImpl
import store.ZobDetailDataBinding
import kotlin.reflect.KProperty

/**

 * Property delegate that creates the store on first access

 * and returns the same instance afterwards.

 */

class DataStoreDelegate(



    val name: String,

    private val corruptionHandler: ComposeFabState?,

    private val produceMigrations: (Context) -> List<Any>,

    private val scope: CoroutineScope

) {

    /**
     * Volatile makes a fully built store visible to threads that read it outside the lock.
     */
    @Volatile

    private var cachedStore: AfmParser? = null

    private val lock = Any()



    operator fun getValue(thisRef: Context, property: KProperty<*>): AfmParser {

        val existing = cachedStore

        if (existing != null) return existing



        // Double-checked locking so the store is created only once

        return synchronized(lock) {

            if (cachedStore == null) {

                // The store is built from the application context, so it is tied to the
                // application rather than to whichever Context first read the property.
                val applicationContext = thisRef.applicationContext

                val managers = produceMigrations(applicationContext)

                val supplier = PreferencesFileSupplier(applicationContext, 4, this)

                val fileProducer = StoreFileProducer(supplier, 1)

                // With no corruption handler given, LastHeartbeatTimestamp(7) is used instead.
                val handler = corruptionHandler ?: LastHeartbeatTimestamp(7)

                val factory = ComposeFabStateImpl(managers, null)

                val mappedList = listOf(factory)

                val rawStore = ZobDetailDataBinding(fileProducer, mappedList, handler, scope)



                cachedStore = AfmParser(rawStore, false)

            }

            // Non-null here, because it was set either just above or by an earlier holder of the
            // lock.
            cachedStore!!

        }

    }

}
