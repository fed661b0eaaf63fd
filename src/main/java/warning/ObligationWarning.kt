package warning

import alert.Severity
import app.model.rows.StationItem
import report.ObligationModel

/** The warning that [station] still has to be reported, at [severity], held by [model] until cleared. */
class ObligationWarning(val station: StationItem, val severity: Severity, val model: ObligationModel)
