/*
 * Gives a fragment what Hilt needs: a wrapped context made on attach, a component built once on
 * demand, and Hilt's view-model factory. Both onAttach overrides create the wrapper first and then
 * call inject, which builds the component. getContext and the layout inflater hand out wrapped
 * contexts, so lookups from views and the fragment reach its component.
 */
package app.ui.callbacks2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * The Hilt base of SearchFragment: a wrapped context, the fragment's component built on first
 * attach, and Hilt's view-model factory, so that `by viewModels()` gets SearchFragmentViewModel from
 * the DI graph.
 */
abstract class BaseSearchFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Made once from the first attach context and then reused; the deprecated onAttach refuses a
     * later attach to a different activity.
     */
    private var contextWrapper: FragmentContextWrapper? = null
    /**
     * Comes from Hilt's getContext flag; while false, getContext returns null once the fragment's
     * own context is gone, instead of the old wrapper.
     */
    private var contextReady = false

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager written by
     * another thread.
     */
    @Volatile private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The wrapper is bound to the first activity, so attaching to another one is refused.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        inject()
    }

    /** Builds the fragment's component once; the fragment has no injected fields of its own. */
    private fun inject() {
        // Both onAttach overrides can run for one attach, so the flag keeps the component from
        // being requested twice.
        if (!injected) {
            injected = true
            generatedComponent()
        }
    }

    override fun generatedComponent(): Any {
        // Checked again inside the lock, so two threads arriving together still create only one
        // manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) return null
        initContextWrapper()
        return contextWrapper
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with a wrapped context, so inflated views can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
