package cz.melterel.etd

import androidx.work.Configuration

import cz.melterel.etd.common.workers.AutomaticSPOWorker

/**
 * The application: BaseApplication builds its DI graph when the process starts.
 */
class EtdApp : BaseApplication(), Configuration.Provider {
    /** WorkManager starts on demand with this, and builds AutomaticSPOWorker with its sender. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(AutomaticSPOWorker.Factory(this)).build()

    companion object {
        /** Test mode, switched on the settings screen; the timetable's rows read it (MainXMLTTPViewModel.testMode). */
        @JvmField
        var testModeEnabled = false
    }
}
