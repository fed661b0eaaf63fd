package app.ride

/** The ride step under the name that the move controllers import. */
typealias RideData = ride.RideData
