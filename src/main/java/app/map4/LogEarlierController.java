package app.map4;

import cz.melterel.etd.model.logger.Logger;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * showAlert and alertState are one flow that starts false. hideAlert uses only that flow and
 * leaves allowSend, dismissed and departureTime unchanged.
 */
public final class LogEarlierController {
    public boolean allowSend;
    public boolean dismissed;
    public final XmlDisplayState parent;
    public final MutableStateFlow<Boolean> alertState;
    public final MutableStateFlow<Boolean> showAlert;

    public LogEarlierController(XmlDisplayState parent) {
        this.parent = parent;
        MutableStateFlow<Boolean> flow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.alertState = flow;
        this.showAlert = flow;
    }

    /**
     * The train's departure from its first station, in milliseconds of the day, as the loaded
     * timetable gives it (parent.startTime, "HH:mm" or "HH:mm:ss"); 0 while there is none.
     */
    public final int getDepartureTime() {
        String start = this.parent.startTime;
        if (start == null || start.isEmpty()) {
            return 0;
        }
        try {
            return java.time.LocalTime.parse(start).toSecondOfDay() * 1000;
        } catch (java.time.DateTimeException e) {
            return 0;
        }
    }

    public final void hideAlert() {
        Logger.INSTANCE.i("LogEarlierController", "Alert set showAlert = false");
        MutableStateFlow<Boolean> flow = this.alertState;
        flow.setValue(false);
    }
}
