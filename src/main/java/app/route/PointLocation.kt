/*
 * Pairs a kmPosition string with the Android Location of that point.
 */
package app.route

import android.location.Location

class PointLocation(val kmPosition: String, val location: Location)
