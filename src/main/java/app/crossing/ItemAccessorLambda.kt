package app.crossing

/** Content type of a list item: the item is read and the type is always null. */
class ItemAccessorLambda(val kind: Int, val list: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> list[index]
            else -> list[index]
        }
        // Both kinds index the list, so an out-of-range index still throws.
        return null
    }
}
