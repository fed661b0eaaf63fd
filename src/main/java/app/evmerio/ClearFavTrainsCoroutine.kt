/*
 * Deletes every stored favourite train, then empties the in-memory history.
 */
package app.evmerio

suspend fun FavTrainHelper.clearFavTrains() {
    localSource.deleteAll()
    setHistory(emptyList())
}
