package app.garmin

/**
 * Injector of GPSCOMActivity: the activity component implements it. The activity has no injected
 * members; GpsActivityCallback checks that its component is this one.
 */
interface GpsActivityInjector
