/*
 * BaseBridge whose delegate is a public mutable field, returning null until assigned.
 */
package app.settings2;

import delegates.Delegate;

public final class DirectBridge extends BaseBridge {
    public Delegate delegate2;

    @Override
    public final Delegate getDelegate() {
        return this.delegate2;
    }
}
