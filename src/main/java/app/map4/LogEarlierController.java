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
    public int departureTime;
    public final MutableStateFlow<Boolean> alertState;
    public final MutableStateFlow<Boolean> showAlert;

    public LogEarlierController(XmlDisplayState parent) {
        this.parent = parent;
        MutableStateFlow<Boolean> flow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.alertState = flow;
        this.showAlert = flow;
    }

    public final void hideAlert() {
        Logger.INSTANCE.i("LogEarlierController", "Alert set showAlert = false");
        MutableStateFlow<Boolean> flow = this.alertState;
        flow.setValue(false);
    }
}
