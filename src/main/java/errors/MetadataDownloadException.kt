package errors

/** No ETCS metadata could be downloaded for any of the requested lines (ETCSMainController.fetchMetaData). */
class MetadataDownloadException(message: String) : Exception(message)
