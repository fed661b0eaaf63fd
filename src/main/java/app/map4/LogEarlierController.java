package app.map4;

import cz.melterel.etd.model.logger.Logger;

/**
 * showAlert and showAlertState are one flow that starts false. hideAlert uses only that flow and
 * leaves alertShown, declined and triggerCount unchanged.
 */
public final class LogEarlierController {
    public boolean alertShown;
    public boolean declined;
    public final XmlDisplayState parent;
    public int triggerCount;
    public final kb.o0_2 showAlertState;
    public final kb.o0_2 showAlert;

    public LogEarlierController(XmlDisplayState parent) {
        this.parent = parent;
        kb.o0_2 flow = kb.q_2.c(Boolean.FALSE);
        this.showAlertState = flow;
        this.showAlert = flow;
    }

    public final void hideAlert() {
        Logger.INSTANCE.i("LogEarlierController", "Alert set showAlert = false");
        kb.o0_2 flow = this.showAlertState;
        flow.k(null, false);
    }
}
