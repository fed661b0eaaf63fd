/*
 * Drives downloading a train's timetable XML with its images, dictionary and station ranges, then
 * publishes the results to a screen. getFilesFromIS starts a coroutine on the main dispatcher and
 * asks ISModelController to download files for the chosen train. The controller is given this
 * model as its ISDownloadCallback, so the overrides at the end of the class receive its results
 * and push them into LiveData fields or the screen's Callback. Download exceptions become a
 * NOT_FOUND status plus a message sent to both errorMessage and callback.errorMsg. LiveData is
 * written with .value, so every status or result update must happen on the main thread; cancel()
 * stops the running job.
 */
package cz.melterel.etd.xmlttp.model

import app.evmerio.TrainInfo
import app.pdf.handlers.ApiRequestFactory
import app.pdf.handlers.findXmlFile
import app.rensator.ISDownloadCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.database.tables.FileXmlDictionary
import cz.melterel.etd.model.database.tables.StationLongAlertRange
import cz.melterel.etd.model.database.tables.StationLongRange
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.ISModelController
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.xmlttp.model.row.RowXml
import exceptions.ISDataNotFoundException
import exceptions.ISException
import exceptions.ISGeneralException
import java.net.ConnectException

class XmlDataModel(
    private val fileHelper: ApiRequestFactory,
    etdRepo: IETDRepository,
    val callback: Callback,
    intentData: IntentXmlData,
) : ISDownloadCallback {

    // Values taken from the intent data
    val trainNumber: Int = intentData.trainNumber
    val paIdent: String = intentData.paIdent
    val fileName: String = intentData.fileName
    /**
     * The controller is built with this model as its callback, so its reports arrive through the
     * overriding methods below.
     */
    private val downloaderIS = ISModelController(etdRepo, fileHelper, this)

    //Coroutine scope
    private val uiScope = CoroutineScope(Dispatchers.Main)

    var rawXml: String? = null

    //List of departure times
    var listOfDepartureTimes = arrayListOf<Int>()

    var rows = arrayListOf<RowXml>()

    //image data
    private val _svgImages: MutableLiveData<List<FileSvgEntity>> =
        MutableLiveData<List<FileSvgEntity>>()
    val svgImages: LiveData<List<FileSvgEntity>> = _svgImages

    private val _downloadDataStatus = MutableLiveData<DownloadStatus>()
    val downloadDataStatus: LiveData<DownloadStatus> = _downloadDataStatus

    private val _fileXmlDictionary = MutableLiveData<FileXmlDictionary>()
    val fileXmlDictionary: LiveData<FileXmlDictionary> = _fileXmlDictionary

    private val _errorMessage = MutableLiveData<String>() //Error to display
    val errorMessage: LiveData<String> = _errorMessage

    //data for staions
    var stationLongRangeList: List<StationLongRange> = listOf()
    var stationAlertRangeList: List<StationLongAlertRange> = listOf()

    /**
     * Implemented by the screen that receives the file to show and error text in addition to the
     * LiveData fields.
     */
    interface Callback {
        fun showFile(fileWrapper: FileXMLEntity)
        fun errorMsg(msg: String)
        fun searchInHV(trainNumber: Int)
    }

    /**
     * @param mesg communication mesage in case of failure of communciation
     */
    private fun displayErrorMessageToUser(mesg: String?) {
        // A null message becomes an empty string, so the LiveData and the callback always receive
        // a non-null value.
        _errorMessage.value = mesg ?: ""
        callback.errorMsg(mesg ?: "")
    }


    /**
     * Loads the XML file from the database and reports the result as download status.
     */
    private suspend fun loadFileFromDatabase(fileName: String, packageId: Long) {
        // Only the lookup runs on the IO dispatcher; execution returns to the caller's context
        // before updateStatus writes LiveData.
        val data = withContext(Dispatchers.IO) { fileHelper.findXmlFile(fileName, packageId) }

        // A missing file yields NOT_FOUND; otherwise the file is handed to the screen before DONE
        // is published.
        if (data == null) {
            updateStatus(DownloadStatus.NOT_FOUND)
        } else {
            callback.showFile(data)
            updateStatus(DownloadStatus.DONE)
        }

    }

    private suspend fun loadImagesFromDatabase() {
        // LOADING is published first; if loadImages returns null, svgImages keeps its previous
        // value and the status stays LOADING.
        updateStatus(DownloadStatus.LOADING)
        val images = fileHelper.loadImages()
        if (images != null) {
            setImages(images)
        }
    }


    /**
     * Replaces the whole alert list with the database result rather than merging.
     */
    private suspend fun loadStationExceptionFromDatabase() {
        stationAlertRangeList =
            withContext(Dispatchers.IO) { fileHelper.loadAllAlertStations() }
    }

    private suspend fun loadStationLongRangeFromDatabase() {
        stationLongRangeList =
            withContext(Dispatchers.IO) { fileHelper.loadAllStations() }
    }

    /**
     * Uses .value, which requires the main thread, so callers must be on the main dispatcher.
     */
    private fun updateStatus(status: DownloadStatus) {
        Logger.i("XMLVM", "updating download status: $status")
        _downloadDataStatus.value = status
    }

    fun cancel() {
        Logger.i("XMLVM", "Cancel download called ")
        // Cancellation reaches the coroutine as a CancellationException, which the rethrow in
        // getFilesFromIS lets through, so no error message is shown.
        job?.cancel()
        job = null
    }

    var job: Job? = null
    fun getFilesFromIS(trainChosen: TrainInfo) {
        Logger.i("XMLVM", "getXmlFile invoked")
        // Launched on uiScope, so the catch blocks can set LiveData directly. Assigning job lets
        // cancel() stop this download.
        job = uiScope.launch {
            try {
                downloaderIS.downloadFilesForTrain(trainChosen)
            } catch (_: ISGeneralException) {
                updateStatus(DownloadStatus.NOT_FOUND)
                displayErrorMessageToUser("Požadovaný TJŘ nebyl v systému SŽ nalezen, kontaktujte příslušného dispečera osobní dopravy ČD.")
            } catch (_: ISException) {
                updateStatus(DownloadStatus.NOT_FOUND)
                displayErrorMessageToUser("Požadovaný TJŘ nebyl v systému SŽ nalezen, kontaktujte příslušného dispečera osobní dopravy ČD.")
            } catch (_: ISDataNotFoundException) {
                updateStatus(DownloadStatus.NOT_FOUND)
                displayErrorMessageToUser("Chyba při získávání dat")
            } catch (_: ConnectException) {
                updateStatus(DownloadStatus.NOT_FOUND)
                displayErrorMessageToUser("Chyba připojení")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                updateStatus(DownloadStatus.NOT_FOUND)
                displayErrorMessageToUser("Chyba ")
            }
        }.also { it.invokeOnCompletion { Logger.i("XMLVM", "invokeOnCompletion") } }
    }

    override fun onStatusChanged(status: DownloadStatus, errorMsg: String) {
        updateStatus(status)
        // Only FAILED and NOT_FOUND show errorMsg; other statuses such as LOADING or DONE just
        // update downloadDataStatus.
        if (status == DownloadStatus.FAILED || status == DownloadStatus.NOT_FOUND)
            displayErrorMessageToUser(errorMsg)

    }

    /**
     * @param images set list of image objects
     */
    override fun setImages(images: List<FileSvgEntity>) {
        // Copying into a new ArrayList keeps later changes to the caller's list out of the
        // published value.
        _svgImages.value = ArrayList(images)
    }

    override fun setXmlDictionary(dictionary: FileXmlDictionary) {
        _fileXmlDictionary.value = (dictionary)
    }

    override fun showFileCallback(file: FileXMLEntity) {
        callback.showFile(file)
    }

    override fun stationLongRangeList(list: List<StationLongRange>) {
        // Overwrites any list loaded earlier from the database with the downloaded one.
        stationLongRangeList = list
    }

    /**
     * Same replacement rule as stationLongRangeList, for the alert ranges.
     */
    override fun stationRangeList(list: List<StationLongAlertRange>) {
        stationAlertRangeList = list
    }
}
