/*
 * Holds the repositories and observable state shared by the storage coroutines, and performs the
 * three delete operations. Each delete reads the locally stored file names, sends them in one
 * request through the ETD repository, checks the response, then clears the local repository and
 * posts a status message. The coroutines read the repositories and write loading and isDeleting
 * directly, so these fields form the state passed between them.
 */
package app.storage2

import androidx.lifecycle.MutableLiveData
import android.content.Context
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.validator.ResponseValidator
import cz.melterel.etd.model.repositories.FileSJRRepository
import cz.melterel.etd.model.repositories.FileSVGRepository
import cz.melterel.etd.model.repositories.FileXMLDictionaryRepository
import cz.melterel.etd.model.repositories.FileXMLSJRRepository
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import unnamed.NameWasEnhancedPair

class StorageCleaner(
    application: Context,
    etdRepo: IETDRepository
) {

    val etdRepository: IETDRepository

    /**
     * Runs on the main thread, and because of the SupervisorJob a failing child coroutine does not
     * cancel its siblings or the scope.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val fileSJRRepository: FileSJRRepository
    val fileXMLDictionaryRepository: FileXMLDictionaryRepository
    val fileXMLSJRRepository: FileXMLSJRRepository
    val fileSVGRepository: FileSVGRepository

    val xmlRecordCountFlow: Flow<Int>
    val sjrRecordCountFlow: Flow<Int>

    /**
     * Set by FileNamesCheckCoroutine when records exist, and cleared by deleteRecords after a
     * successful delete.
     */
    var isDeleting = false

    /**
     * The delete methods use postValue, which can be called from any thread, while
     * DeleteStoredFilesCoroutine assigns value directly.
     */
    val statusMessage = MutableLiveData<String>()
    val loading       = MutableLiveData<Boolean>()

    init {
        etdRepository = etdRepo
        // All four repositories are built over the same database instance obtained from the
        // context.
        val db = DatabaseInstance.getInstance(application)
        fileSJRRepository = FileSJRRepository(db.fileDao)
        fileXMLDictionaryRepository = FileXMLDictionaryRepository(db.fileXMLDictionaryDao)
        fileXMLSJRRepository = FileXMLSJRRepository.getInstance(db.fileXMLDao, db.fileChunkDao)
        fileSVGRepository = FileSVGRepository(db.fileSVGDao)
        xmlRecordCountFlow = fileXMLSJRRepository.recordCountFlow
        sjrRecordCountFlow = fileSJRRepository.recordCountFlow
    }

    /**
     * Builds one list from both sources for a single sendRensatorDelete2 request. For example, 2
     * SJR names and 3 XML pairs give 5 entries. Plain SJR names are wrapped with false and null.
     */
    suspend fun deleteRecords() {
        val allFilesNames = fileSJRRepository.getAllFilesNames()
        val allFilesNames2 = fileXMLSJRRepository.getNameWasEnhancedPairs()

        ArrayList<NameWasEnhancedPair>().apply {
            allFilesNames?.let { names ->
                names.map { name ->
                    NameWasEnhancedPair(name, false, null)
                }.let {
                    addAll(it)
                }
            }
            allFilesNames2?.let { pairs ->
                addAll(pairs)
            }
        }.apply {
            // When neither source yields any names, no request is sent and isDeleting keeps its
            // value.
            if (isNotEmpty()) {
                Logger.i("STORED_DATA", "find: ${size} records")
                etdRepository.sendRensatorDelete2(this).apply {
                    ResponseValidator.checkRensatorDeleteResponse(this)
                    // Local files are deleted only after the request and the validator call
                    // return. If either one throws, the exception reaches the caller and the
                    // stored files stay.
                    fileSJRRepository.deleteAllFiles()
                    fileXMLSJRRepository.deleteAllFiles()
                    statusMessage.postValue("Uložené záznamy odstraněny")
                    isDeleting = false
                }
            }
        }
    }

    suspend fun deleteIcons() {
        // A null name list is treated like an empty one, so nothing is sent.
        fileSVGRepository.getAllFilesNames()?.apply {
            if (isNotEmpty()) {
                Logger.i("STORED_DATA", "find: ${size} records")
                // Icons and dictionaries send plain names through sendRensatorDelete, not the
                // pair form used for records.
                etdRepository.sendRensatorDelete(this).apply {
                    ResponseValidator.checkRensatorDeleteResponse(this)
                    fileSVGRepository.deleteAllFiles()
                    statusMessage.postValue("Uložené ikony odstraněny")
                }
            }
        }
    }

    suspend fun deleteDictionaries() {
        fileXMLDictionaryRepository.getAllFilesNames()?.apply {
            if (isNotEmpty()) {
                Logger.i("STORED_DATA", "find: ${size} records")
                // Null names are dropped before sending. For example, three names with one null
                // send two entries, while the log line above still reports three.
                etdRepository.sendRensatorDelete(filterNotNull()).apply {
                    ResponseValidator.checkRensatorDeleteResponse(this)
                    fileXMLDictionaryRepository.deleteAllFiles()
                    statusMessage.postValue("Uložené slovníky odstraněny")
                }
            }
        }
    }
}
