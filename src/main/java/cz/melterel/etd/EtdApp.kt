package cz.melterel.etd

/**
 * The application: BaseApplication builds its DI graph when the process starts.
 */
class EtdApp : BaseApplication()
