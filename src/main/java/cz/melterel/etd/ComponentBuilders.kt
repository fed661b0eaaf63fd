/*
 * These are three Hilt component builders. Each one takes a single required instance through a
 * setter that rejects null. Its build then checks that the setter was called, and throws if it was
 * not. It returns a new component made only from the parent components given to its constructor.
 * The instance it collected is checked but never handed to that component. Calling build before
 * the setter therefore fails rather than building a component without it.
 */
package cz.melterel.etd

import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.Preconditions

/**
 * Builds the activity-retained component (one per activity, kept across configuration changes).
 */
class RetainedComponentBuilder(private val appComponent: AppComponent) : ActivityRetainedComponentBuilder {
    /**
     * This stays null until the setter runs, and build refuses to go on while it is null.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
        // checkNotNull throws on a null holder, so the builder never stores one.
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
        return this
    }

    override fun build(): ActivityRetainedComponent {
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder::class.java)
        // Every build returns a fresh component over the same app component. The holder is not
        // passed into it.
        return ViewModelComponentImpl(appComponent)
    }
}

/**
 * Builds the activity component of one activity.
 */
class ActivityBuilder(
    private val appComponent: AppComponent,
    private val retainedComponent: ViewModelComponentImpl
) : ActivityComponentBuilder {
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
        this.activity = Preconditions.checkNotNull(activity)
        return this
    }

    override fun build(): ActivityComponent {
        Preconditions.checkBuilderRequirement(activity, Activity::class.java)
        // The activity component is built from the app and retained components alone, not from the
        // activity.
        return ViewModelMapFactory(appComponent, retainedComponent)
    }
}

/**
 * Builds the fragment component of one fragment, a child of its activity's component.
 */
class FragmentBuilder(private val activityComponent: ViewModelMapFactory) : FragmentComponentBuilder {
    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
        this.fragment = Preconditions.checkNotNull(fragment)
        return this
    }

    override fun build(): FragmentComponent {
        Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
        // A fragment's component takes only its parent activity component. It does not take the
        // fragment itself.
        return ActivityComponentImpl(activityComponent)
    }
}
