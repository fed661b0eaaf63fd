package etcs.sync

/** State of the ETCS document download published by EtcsDataCollector.resultLiveData. */
sealed class DocumentLoadState

/** The download of the train's ETCS documents is running. */
class DocumentLoadingState : DocumentLoadState()
