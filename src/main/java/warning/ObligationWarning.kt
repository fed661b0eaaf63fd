package warning

/** The report-obligation alert that XmlFragmentViewModel raises for a station in MANUAL mode (J39). */
typealias ObligationWarning = app.alerts.AlertPresenter
