package app.zob

/**
 * Injector of ZobActivity: the activity component that its context callback fills it from.
 */
interface PriveLorComponent
