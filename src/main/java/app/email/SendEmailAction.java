/*
 * Email-flow action with route key "send_email", shared as the SEND_EMAIL instance.
 */
package app.email;

public final class SendEmailAction extends EmailFlowAction {
    public static final SendEmailAction SEND_EMAIL = new SendEmailAction("send_email");

    public SendEmailAction(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object other) {
        // Every instance equals every other, matching the single hashCode constant.
        return this == other || (other instanceof SendEmailAction);
    }

    @Override
    public final int hashCode() {
        return 368067066;
    }

    @Override
    public final String toString() {
        return "SendEmail";
    }
}
