/*
 * Holds four shared ComposableLambda instances, each wrapping one stateless content singleton
 * under a fixed numeric key with false, so callers reuse them instead of allocating new wrappers.
 */
package app.callbacks;

import lambdas.ComposableLambda;

public abstract class ComposableIcons {
    public static final ComposableLambda searchText = new ComposableLambda(733023075, false, SearchButtonComposable.INSTANCE);
    public static final ComposableLambda tripNumberText = new ComposableLambda(440637250, false, TripNumberLabelComposable.INSTANCE);
    public static final ComposableLambda searchIcon = new ComposableLambda(148251425, false, SearchIconComposable.INSTANCE);
    public static final ComposableLambda clearIcon = new ComposableLambda(772001288, false, ClearIconComposable.INSTANCE);
}
