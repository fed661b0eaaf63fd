package alert

/**
 * How urgent a station report obligation is (StationAlertHelper.getStationObligation): a WARNING
 * while the train stands at or approaches the station, an ALERT once it leaves unreported.
 */
enum class Severity {
    WARNING,
    ALERT,
}
