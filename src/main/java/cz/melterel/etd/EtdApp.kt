package cz.melterel.etd

/**
 * The application: BaseApplication builds its DI graph when the process starts.
 */
class EtdApp : BaseApplication() {
    companion object {
        /** Test mode, switched on the settings screen; the timetable's rows read it (MainXMLTTPViewModel.testMode). */
        @JvmField
        var testModeEnabled = false
    }
}
