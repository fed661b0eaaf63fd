package app.stations;

/** What LocationState.callback holds: the handler of the location it keeps (no member is called). */
public interface LocationHandler {
}
