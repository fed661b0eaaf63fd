package cz.melterel.etd;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Factory;

/**
 * Provider that creates a new {@link RetainedLifecycleImpl} on each call.
 */
public final class DefaultObjectProvider
    implements Factory<ActivityRetainedLifecycle>
{
    /**
     * Each call builds a new RetainedLifecycleImpl; this class never hands out the same instance twice.
     */
    @Override
    public final ActivityRetainedLifecycle get() {
        return new RetainedLifecycleImpl();
    }
}
