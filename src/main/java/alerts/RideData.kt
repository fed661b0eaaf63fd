package alerts

/** The ride step under the name that the station alert helper imports. */
typealias RideData = ride.RideData
