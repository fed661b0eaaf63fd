package tridentread

/**
 * Room's implementation of [TrIdentReadDao]; with no queries it needs no database handle.
 */
class TrIdentReadDao_Impl : TrIdentReadDao {
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
