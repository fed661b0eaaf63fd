package app.search.screen

/**
 * An index outside the list throws before null is returned.
 */
class IndexGetter(val kind:Int, val list: List<*>): (Int) -> Any? {
    // Reads the item at the index; no value is derived from it.
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
