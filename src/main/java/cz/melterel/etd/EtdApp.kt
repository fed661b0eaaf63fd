package cz.melterel.etd

import androidx.work.Configuration

/**
 * The application: BaseApplication builds its DI graph when the process starts. It also gives
 * WorkManager its configuration, so the log-rotation work can be scheduled on demand.
 */
class EtdApp : BaseApplication(), Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}
