package app.pdfdetail

internal class IndexedItemAccessor(
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException outside the list's range; otherwise always returns null.
     */
    override fun invoke(index: Int): Any? {
        // The item is only read; no value is reported for it
        items[index]
        return null
    }
}
