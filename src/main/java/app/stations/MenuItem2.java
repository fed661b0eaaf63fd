/*
 * Base menu entry: a label plus a boxed icon resource id, which is null when there is no icon.
 */
package app.stations;

public abstract class MenuItem2 {
    public final String label;
    public final Integer iconRes;

    public MenuItem2(Integer iconRes, String label) {
        this.label = label;
        this.iconRes = iconRes;
    }
}
