package app.main

/**
 * Injector of MainActivity: the activity component that its context callback fills it from.
 */
interface MainComponent
