/*
 * Abstract BaseBridge that takes a WrappedDelegate at construction and returns that same reference
 * from getDelegate, so an instance's delegate never changes.
 */
package app.settings2;

import delegates.Delegate;
import delegates.WrappedDelegate;

public abstract class WrappedBridge extends BaseBridge {
    public final WrappedDelegate delegate3;

    public WrappedBridge(WrappedDelegate wrappedDelegate) {
        this.delegate3 = wrappedDelegate;
    }

    @Override
    public final Delegate getDelegate() {
        return this.delegate3;
    }
}
