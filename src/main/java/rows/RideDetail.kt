package rows

/** The train run of the ride and the tracks that run beside it on the current section. */
class RideDetail(val trainRun: String?, val tracks: Tracks) {
    class Tracks(val parallelTracks: List<String>)
}
