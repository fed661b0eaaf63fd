package app.launch

/**
 * Injector of EvmerioLoginActivity: the activity component that its context callback fills it from.
 */
interface EvmerioLaunchComponent
