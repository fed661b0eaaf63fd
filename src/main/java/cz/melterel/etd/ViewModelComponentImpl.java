/*
 * Concrete view-model-level component that keeps the app component. It hands out activity
 * component builders bound to that component and to itself, and serves the retained lifecycle from
 * a wrapped DefaultObjectProvider.
 */
package cz.melterel.etd;

import inject.CachingProvider;
import inject.Factory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ViewModelComponentImpl
    extends BaseViewModelComponent
{
    public final ViewModelComponentImpl self;
    public final AppComponent singletonComponent;
    public final Factory viewModelMapProvider;

    public ViewModelComponentImpl(AppComponent singletonComponent) {
        self = this;
        this.singletonComponent = singletonComponent;
        // On its own, DefaultObjectProvider creates a new RetainedLifecycleImpl on each get;
        // callers reach it only through this CachingProvider wrapper.
        this.viewModelMapProvider = CachingProvider.of(new DefaultObjectProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityBuilder(singletonComponent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the underlying object is Hilt's RetainedLifecycleImpl, which
        // implements ActivityRetainedLifecycle.
        return (ActivityRetainedLifecycle) viewModelMapProvider.get();
    }
}
