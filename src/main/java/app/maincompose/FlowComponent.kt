package app.maincompose

/**
 * Injector of MainComposeActivity: the activity component that its context callback
 * (app.ui.IntegratedSpoCallback) fills it from.
 */
interface FlowComponent
