package app.route

import android.location.Location

/** The location of a timetable entry, and whether it lies on a D3 section. */
class LocationEntry(val location: Location, val isD3: Boolean)
