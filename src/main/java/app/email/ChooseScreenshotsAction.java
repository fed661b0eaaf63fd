/*
 * Email-flow action with route key "choose_screenshots", shared as the CHOOSE_SCREENSHOTS
 * instance.
 */
package app.email;

public final class ChooseScreenshotsAction extends EmailFlowAction {
    public static final ChooseScreenshotsAction CHOOSE_SCREENSHOTS = new ChooseScreenshotsAction("choose_screenshots");

    public ChooseScreenshotsAction(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object other) {
        // Any two instances are equal whatever their key, and hashCode returns one fixed constant
        // to match.
        return this == other || (other instanceof ChooseScreenshotsAction);
    }

    @Override
    public final int hashCode() {
        return -810332100;
    }

    @Override
    public final String toString() {
        return "ChooseScreenshots";
    }
}
