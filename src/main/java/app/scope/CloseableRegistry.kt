/*
 * Collects AutoCloseables in insertion order under a shared lock; once the registry is marked
 * closed, new additions are closed at once instead of stored.
 */
package app.scope

import timetable.DataAdapter

class CloseableRegistry {
    val lock: Any = DataAdapter(9)
    val taggedCloseables: MutableMap<String, AutoCloseable> = LinkedHashMap()
    val closeables: MutableSet<AutoCloseable> = LinkedHashSet()

    @Volatile
    var closed = false
    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: AutoCloseable?) {
            // Any exception from close is rethrown wrapped in a RuntimeException, so callers still
            // see the failure.
            try {
                if (closeable != null) {
                    closeable.close()
                }
            } catch (e: java.lang.Exception) {
                throw java.lang.RuntimeException(e)
            }
        }
    }
}
