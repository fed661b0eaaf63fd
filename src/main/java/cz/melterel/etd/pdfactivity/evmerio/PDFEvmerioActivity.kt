/*
 * Shows a stored PDF timetable from the starting intent. onCreate sets night mode, then calls
 * setupInjection (which runs super.onCreate), then inflates the layout. It reads the intent extras
 * into IntentPDFData. setupView hands that data to the shared PDFActivityViewModel and registers
 * observers on its LiveData, and only then does loadPdfFromIntent start the download, so the
 * download's status, error and file bytes reach observers that already exist. If the intent cannot
 * be read, the screen shows a toast and finishes. The Hilt component manager is built lazily under
 * a lock.
 */
package cz.melterel.etd.pdfactivity.evmerio

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import cz.melterel.etd.pdfactivity.readIntentPdfData
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.pdfactivity.PDFActivityViewModel
import cz.melterel.etd.xmlttp.model.IntentPDFData
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.databinding.BasePdfBinding
import app.ui.callbacks2.DisplaySize
import exceptions.IntentIllegalDataException
import app.pdf.handlers.ActivityObserver
import app.pdf.handlers.ActivityStatusObserver
import app.ui.EvmerioPdfCallback as InjectionListener
import app.nightmode.ui.NightModeManager
import pdfui.PdfUiHelper
import helpers.BindingHelper
import app.ui.NightModeHost
import app.pdf.toolbar.FileRetrievalObserver
import app.pdf.toolbar.StateObserver
import app.pdf.toolbar.PdfToolbarContent
import handlers.PdfClickListener
import app.dialogsection.FormContent
import devicesettings.getDisplaySize

class PDFEvmerioActivity : AppCompatActivity(), NightModeHost, GeneratedComponentManager<Any> {
    /**
     * Set only when the application is a GeneratedComponentManager; onDestroy clears it when
     * present.
     */
    private var savedStateHolder: SavedStateHandleHolder? = null
    @JvmField
    var injected = false

    /**
     * Written once under lock. Volatile makes that write visible to threads that read it in
     * getComponentManager's unlocked first check.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()

    init {
        // Registered in init so the listener is in place before the context becomes available,
        // which happens before onCreate.
        addOnContextAvailableListener(InjectionListener(this, 1))
    }

    lateinit var binding: BasePdfBinding
    lateinit var uiHelper: PdfUiHelper
    /**
     * viewModels() without a factory uses defaultViewModelProviderFactory, which this class
     * overrides below.
     */
    val viewModel: PDFActivityViewModel by viewModels()

    private lateinit var nightMode: NightModeManager

    private val logTag = "PDFEvmerioActivity"
    @JvmField
    var nightModeEnabled = false

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    @Composable
    fun showPdfContent(
        nightModeEnabled: Boolean,
        isPdfView: Boolean,
        callbacks: (Any?) -> Unit
    ) {
        UiHelpers.ShowDialogToggle {
            PdfToolbarContent(
                callbacks,
                isPdfView,
                this@PDFEvmerioActivity,
                nightModeEnabled
            )(currentComposer, 0)
        }
    }

    fun getComponentManager(): ActivityComponentManager {
        // Double-checked locking: the second check stops two threads that both passed the first
        // check from each building a manager.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun getNightMode(): NightModeManager {
        return nightMode
    }

    /**
     * The new instance's onCreate builds a fresh NightModeManager and sets the default night mode
     * again.
     */
    override fun recreateWithNightMode() {
        Logger.i(logTag, "recreating Activity")
        recreate()
        Logger.i(logTag, "Setting AppCompatDeleget : ${nightMode.currentMode}")
        AppCompatDelegate.setDefaultNightMode(nightMode.currentMode)
    }

    /**
     * Initial loading of the file at the beginning
     * */
    fun loadPdfFromIntent(pdfData: IntentPDFData) {
        try {
            // Unknown data is caught below, where the screen shows NOT_FOUND and an error text but
            // stays open. This needs uiHelper, which setupView initialises first.
            if (pdfData is UnknownIntentPDFData) {
                throw IntentIllegalDataException("UnknownData")
            }
            Log.i(logTag, "intent data: $pdfData ")

            Logger.i(logTag, "Getting file from storage")
            // downloadFile returns at once when a download status is already set, so only the
            // first call on this view model starts a download. The bytes then arrive through
            // viewEvents.
            this.viewModel.downloadFile(pdfData.filename, pdfData.paIdent)
        } catch (e: IntentIllegalDataException) {
            uiHelper.updateStatus(DownloadStatus.NOT_FOUND)
            uiHelper.binding.errorMessage.apply {
                visibility = View.VISIBLE
                text = "Nepoda\u0159ilo se z\u00edskat data k na\u010dten\u00ed souboru. Pros\u00edm opakujte vyhled\u00e1n\u00ed vlaku"
            }
        }
    }

    /**
     * super.onCreate is called from setupInjection, not here.
     */
    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        nightMode = NightModeManager(this)
        nightModeEnabled = getNightMode().isNightModeOn

        Logger.i(
            logTag,
            "Setting AppCompatDeleget : ${nightMode.currentMode}"
        )
        AppCompatDelegate.setDefaultNightMode(nightMode.currentMode)
        // Runs before setContentView and before setupView first touches the view model, because it
        // performs super.onCreate and the saved-state setup.
        setupInjection(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_pdfdipos,
            null,
            false
        )
        setContentView(binding.root)

        binding.lifecycleOwner = this
        getNightMode().checkAutoSwitch()
        BindingHelper.bind(
            this
        )
        try {
            // Missing extras and unreadable data both end in the first catch, and any other
            // failure ends in the second. Either way the activity shows a toast and finishes.
            val intent = intent.extras ?: throw IntentIllegalDataException("Intent is null")
            val pdfData = readIntentPdfData(intent)
            setupView(pdfData)
            loadPdfFromIntent(pdfData)
            // Screens reported as NORMAL are locked to landscape; other sizes keep the default
            // orientation.
            if (getDisplaySize(this) == DisplaySize.NORMAL) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        } catch (e: IntentIllegalDataException) {
            Toast.makeText(this, "Chyba při otevírání PDF", Toast.LENGTH_LONG).show()
            Log.i(
                logTag,
                "IntentIllegalDataException: $e "
            )
            finish()
        } catch (e: Exception) {
            Log.i(
                logTag,
                "Exception: $e "
            )
            Toast.makeText(this, "Chyba při otevírání PDF", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val savedStateHandle = savedStateHolder
        if (savedStateHandle != null) {
            savedStateHandle.clear()
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val delegateFactory = super.defaultViewModelProviderFactory
        // Wraps the platform's default factory; the viewModel delegate gets its instance through
        // this.
        return UiHelpers.createComponent(this, delegateFactory)
    }

    @Suppress("DEPRECATION")
    fun setupView(pdfData: IntentPDFData) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Sets the online flag and train number, and registers the driver for FCM when online. The
        // view model's onCleared unregisters only if it is still online.
        viewModel.handleIntentData(pdfData)

        val viewModel = this.viewModel
        uiHelper = PdfUiHelper()
        uiHelper.binding = binding
        uiHelper.viewModel = viewModel


        binding.pdfView.setOnClickListener(PdfClickListener())

        val composeView = binding.fabCompose
        composeView.setContent { FormContent(5, this).invoke() }


        // Bound to this activity's lifecycle, so each observer gets the latest value once started,
        // including values set before it was attached.
        viewModel.viewEvents.observe(
            this,
            FileRetrievalObserver(
                viewModel,
                this
            )
        )
        viewModel.downloadStatus.observe(
            this,
            ActivityStatusObserver(this, 1)
        )

        viewModel.errorMessage.observe(
            this,
            ActivityObserver(this, 1)
        )

        viewModel.pageState.observe(
            this,
            StateObserver(this, 0)
        )
    }

    private fun setupInjection(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the application is not a GeneratedComponentManager, savedStateHolder stays null.
        if (application is GeneratedComponentManager<*>) {
            savedStateHolder = getComponentManager().savedStateHandleHolder
            // An invalid holder is given this activity's default view-model creation extras before
            // any view model is created.
            if (savedStateHolder!!.isInvalid) {
                savedStateHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
