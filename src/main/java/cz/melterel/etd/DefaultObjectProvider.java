package cz.melterel.etd;

import inject.Factory;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Provider that creates a new {@link RetainedLifecycleImpl} on each call.
 */
public final class DefaultObjectProvider
    implements Factory
{
    /**
     * Each call builds a new ScopeLifecycle; this class never hands out the same instance twice.
     */
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
