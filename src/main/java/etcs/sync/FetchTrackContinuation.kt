package etcs.sync

/**
 * Hands one track's metadata lookup to the controller.
 */
internal suspend fun fetchTrack(
    downloader: ETCSMainController,
    trackName: String
) = downloader.downloadMetadata(trackName)
