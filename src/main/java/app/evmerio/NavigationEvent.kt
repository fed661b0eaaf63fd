package app.evmerio

/** Where the search goes once a train's timetable is downloaded: its PDF or its XML screen. */
sealed class NavigationEvent
