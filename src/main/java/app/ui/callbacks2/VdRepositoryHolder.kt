package app.ui.callbacks2

import kotlinx.coroutines.flow.MutableStateFlow
import repository.DialsRemoteSource

/**
 * The code lists (dials) of the NorraVex screen: the source they are fetched from and the last
 * list received (DialsFetchLambda fills it; the screen reads results).
 */
class VdRepositoryHolder {
    lateinit var repository: DialsRemoteSource
    lateinit var _results: MutableStateFlow<List<String>?>
    lateinit var results: MutableStateFlow<List<String>?>
}
