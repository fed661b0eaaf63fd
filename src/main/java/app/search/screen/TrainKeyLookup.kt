/*
 * Maps a list index to a lazy-list content type: every kind reads trains[index], which throws when
 * the index is out of range, and the function then returns null.
 */
package app.search.screen

import cz.melterel.etd.model.database.tables.FavoriteTrain

class TrainKeyLookup(
    val kind: Int,
    val trains: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> {
                trains[index]
            }
            1 -> {
                trains[index]
            }
            else -> {
                trains[index]
            }
        }
        return null
    }
}
