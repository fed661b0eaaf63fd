package app.state;

import h5.c_2;

/**
 * Five separate marker instances, each created once when the class loads. Each is built from a
 * name and the value 1.
 */
public abstract class ResultStates {
    public static final c_2 NO_RESULT;
    public static final c_2 PARAM_CLAUSE_0;
    public static final c_2 STATE_CANCELLED;
    public static final c_2 STATE_COMPLETED;
    public static final c_2 STATE_REGISTERED;

    static {
        STATE_REGISTERED = new c_2("STATE_REG", 1);
        STATE_COMPLETED = new c_2("STATE_COMPLETED", 1);
        STATE_CANCELLED = new c_2("STATE_CANCELLED", 1);
        NO_RESULT = new c_2("NO_RESULT", 1);
        PARAM_CLAUSE_0 = new c_2("PARAM_CLAUSE_0", 1);
    }
}
