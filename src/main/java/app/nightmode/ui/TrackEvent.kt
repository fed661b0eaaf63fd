package app.nightmode.ui

/**
 * An update of the timetable header, observed by HeaderStateObserver, which branches on the
 * subclass.
 */
sealed class TrackEvent
