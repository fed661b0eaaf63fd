package app.stations;

/**
 * The timetable menu's SPO test entry: the dialog comparing the timetable XML's SPO records
 * with the SPO records by location.
 */
public final class MenuSpoTest extends MenuItem2 {
    public static final MenuSpoTest SPO_TEST = new MenuSpoTest(null, "SPO test");

    public MenuSpoTest(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
