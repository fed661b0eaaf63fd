package cache

/** The train kind and number of the last station row built, so the next one can tell a change of train. */
class RawQuery {
    var lastKindOfTrainId: String? = null
    var lastTrainNumber: String? = null
}
