package wiring

/**
 * Injector of one of the app's activities; the activity component (cz.melterel.etd.ViewModelMapFactory) implements it.
 */
interface CableInjector
