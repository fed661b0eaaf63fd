package alert

/**
 * How urgent a station report obligation is (StationObligation.getStationObligation): a WARNING
 * while the train stands at or approaches the station, an ALERT once it leaves unreported, NONE
 * otherwise.
 */
enum class Severity {
    NONE,
    WARNING,
    ALERT,
}
