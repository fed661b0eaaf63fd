package testing

import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.repositories.FileXMLSJRRepository

/**
 * Closes the app's database and drops the instance that DatabaseInstance caches, so the next test opens a
 * fresh one; FileXMLSJRRepository's cached instance, which holds the closed database's DAOs, goes with it.
 */
fun closeDatabase() {
    DatabaseInstance::class.java.getDeclaredField("INSTANCE").apply {
        isAccessible = true
        // Open first: Room deadlocks when close() meets a background query that is still opening it.
        (get(null) as DatabaseInstance?)?.apply { openHelper.writableDatabase }?.close()
        set(null, null)
    }
    FileXMLSJRRepository::class.java.getDeclaredField("Instance").apply { isAccessible = true; set(null, null) }
}
