package bridges

/**
 * Injector of one of the app's fragments or views; the fragment component (cz.melterel.etd.ActivityComponentImpl) implements it.
 */
interface BridgeInjector
