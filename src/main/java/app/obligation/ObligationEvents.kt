package app.obligation

import app.model.rows.StationItem

/**
 * What the driver does about a station's report obligation, as
 * app.dialogs2.ReportObligationController.handleEvent takes it from the obligation dialogs and the
 * report button.
 */
sealed interface ObligationEvent

/** The report button: the alert shows again the dialog its level calls for. */
class EvaluateEvent(val station: StationItem?) : ObligationEvent

/** The driver confirms that the station's report was made ("Potvrdit"). */
class StationEvent(val station: StationItem) : ObligationEvent

/** The station is left without the report ("Ukončit jízdu"): the backend is told so, and the alert stays. */
class AlertEvent(val station: StationItem) : ObligationEvent

/** The driver closes the alert ("Odmítnout", the alert dialog's OK): nothing more is shown for it. */
class ButtonEvent(val station: StationItem) : ObligationEvent

/** An ALERT is to be shown as the confirm dialog again. */
object DialogEvent : ObligationEvent
