package app.stations;

/**
 * The timetable menu's reload entry (XmlFragmentActions: it reloads the timetable like
 * SPO_INVALIDATED); its label equals the constant name.
 */
public final class MenuSortSettings extends MenuItem2 {
    public static final MenuSortSettings RELOAD = new MenuSortSettings(null, "RELOAD");

    public MenuSortSettings(Integer iconRes, String label) {
        super(iconRes, label);
    }
}
