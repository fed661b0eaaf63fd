package cz.melterel.etd.main.fragments.search

/**
 * A train as its info card shows it: the header row (number, kind, valid for, route id),
 * the route row (from, to, departure, arrival) and the card's name and carrier lines.
 */
data class TrainInfoData(
    @JvmField val trainNumber: String,
    @JvmField val trainKind: String,
    @JvmField val validFor: String,
    @JvmField val routeId: String,
    @JvmField val trainName: String,
    @JvmField val routeFrom: String,
    @JvmField val routeTo: String,
    @JvmField val departure: String,
    @JvmField val arrival: String,
    @JvmField val carrier: String,
)
