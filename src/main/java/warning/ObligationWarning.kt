package warning

/** The report-obligation alert that XmlFragmentViewModel raises for a station in MANUAL mode. */
typealias ObligationWarning = app.alerts.AlertPresenter
