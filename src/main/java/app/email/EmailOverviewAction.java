/*
 * Email-flow action with route key "email_overview", shared as the EMAIL_OVERVIEW instance.
 */
package app.email;

public final class EmailOverviewAction extends EmailFlowAction {
    public static final EmailOverviewAction EMAIL_OVERVIEW = new EmailOverviewAction("email_overview");

    public EmailOverviewAction(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object other) {
        // All instances compare equal, so the constant hashCode stays consistent with equals.
        return this == other || (other instanceof EmailOverviewAction);
    }

    @Override
    public final int hashCode() {
        return 1652854587;
    }

    @Override
    public final String toString() {
        return "EmailOverview";
    }
}
