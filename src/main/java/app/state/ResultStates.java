package app.state;

import kotlinx.coroutines.internal.Symbol;

/**
 * Five separate marker instances, each created once when the class loads, each from its name.
 */
public abstract class ResultStates {
    public static final Symbol NO_RESULT;
    public static final Symbol PARAM_CLAUSE_0;
    public static final Symbol STATE_CANCELLED;
    public static final Symbol STATE_COMPLETED;
    public static final Symbol STATE_REGISTERED;

    static {
        STATE_REGISTERED = new Symbol("STATE_REG");
        STATE_COMPLETED = new Symbol("STATE_COMPLETED");
        STATE_CANCELLED = new Symbol("STATE_CANCELLED");
        NO_RESULT = new Symbol("NO_RESULT");
        PARAM_CLAUSE_0 = new Symbol("PARAM_CLAUSE_0");
    }
}
