package app.vv.ui

/** The header of a train's documents (VV, ZOB): train number, date and the stations it runs between. */
data class TrainHeaderData(
    @JvmField val train: String,
    @JvmField val dateTime: String,
    @JvmField val startStation: String,
    @JvmField val endStation: String,
)
