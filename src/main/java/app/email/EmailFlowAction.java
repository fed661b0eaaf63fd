/*
 * Base for email-flow actions; key is the navigation route string.
 */
package app.email;

public abstract class EmailFlowAction {
    public final String key;

    public EmailFlowAction(String str) {
        this.key = str;
    }
}
