package cz.melterel.etd.spo.model.database.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import cz.melterel.etd.spo.model.database.dao.SPOFavoriteDao
import spo.model.SpoTrackline

/**
 * Repository for SPO Favorite tracks.
 * Manages logic for tracks marked as favorites in the local database.
 * 
 * @property dao Access to the database for favorite tracks.
 */
class SPOFavoriteRepository(private val dao: SPOFavoriteDao) {
    
    // Returns a Flow that emits a list of favorite tracks whenever data changes.
    // It maps database entities (SPOFavoriteEntity) to the main Model class (SpoTrackline).
    fun getAllFlow(): Flow<List<SpoTrackline>> = 
        dao.getAllFavorites().map { list -> list.map { entity -> entity.toModel() } }
    
    /** Adds a single track to the favorites database. */
    suspend fun addFavorite(track: SpoTrackline) {
        // Converted with toEntity, while getAllFlow reads rows back through toModel, so the two
        // must stay in step.
        dao.insertFavorite(track.toEntity())
    }
    /** Removes a track from favorites by its name. */
    suspend fun removeFavoriteByName(name: String) {
        // Matches on name rather than database id. removeFavorite is the id-based counterpart.
        dao.deleteFavoriteByName(name)
    }
    /** Saves multiple tracks at once. */
    suspend fun addFavorites(tracks: List<SpoTrackline>) {
        // All tracks are converted first and passed in one DAO call rather than one call per
        // track.
        dao.insertFavorites(tracks.map { it.toEntity() })
    }
    
    /** Removes a favorite track using its database ID. */
    suspend fun removeFavorite(id: Long) {
        dao.deleteFavorite(id)
    }
    /** Deletes all tracks from the favorites table. */
    suspend fun clearFavorites() {
        dao.clearAllFavorites()
    }
}
