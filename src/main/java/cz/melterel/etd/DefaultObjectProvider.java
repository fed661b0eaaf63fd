package cz.melterel.etd;

import inject.Factory;

import scopes.ScopeLifecycle;

/**
 * Provider that creates a new {@link ScopeLifecycle} on each call.
 */
public final class DefaultObjectProvider
    implements Factory
{
    /**
     * Each call builds a new ScopeLifecycle; this class never hands out the same instance twice.
     */
    @Override
    public final Object get() {
        return new ScopeLifecycle();
    }
}
