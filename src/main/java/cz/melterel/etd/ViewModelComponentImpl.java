package cz.melterel.etd;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ViewModelComponentImpl
    extends BaseViewModelComponent
{
    public final ViewModelComponentImpl self;
    public final AppComponent singletonComponent;
    public final Provider<ActivityRetainedLifecycle> viewModelMapProvider;

    public ViewModelComponentImpl(AppComponent singletonComponent) {
        self = this;
        this.singletonComponent = singletonComponent;
        // DefaultObjectProvider returns a new object per call; this field reaches it only through
        // CachingProvider.of.
        this.viewModelMapProvider = DoubleCheck.provider(new DefaultObjectProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityBuilder(singletonComponent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return viewModelMapProvider.get();
    }
}
