package spo.transfer

import cz.melterel.etd.spo.model.SPORemoteRepository
import cz.melterel.etd.spo.model.database.repository.SPOTracksRepository

/**
 * Downloads the SPO tracklines from the server and stores them as the local tracks.
 */
class DownloadTracksUseCase(
    private val spoNetworkRepository: SPORemoteRepository,
    private val spoTracksRepository: SPOTracksRepository
) {
    suspend operator fun invoke() {
        spoTracksRepository.save(spoNetworkRepository.getSPOItems())
    }
}
