package app.db

import app.evmerio.Connectivity
import app.evmerio.TrainInfo

/**
 * A timetable waiting to open: the chosen train and whether it is opened online.
 */
class RawQuery {
    var trainInfo: TrainInfo? = null
    var connectivity: Connectivity = Connectivity.ONLINE
}
