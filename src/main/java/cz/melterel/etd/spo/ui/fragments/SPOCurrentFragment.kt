/*
 * Shows MainXMLTTPView in a ComposeView, fed by two view models taken from the host activity's
 * store, so they are the same instances the activity and its other fragments get. The rest is Hilt
 * fragment wiring. Both onAttach overloads wrap the host context once, check that the component
 * implements CurrentFragmentInjector, and reject reattachment to a different activity. getContext
 * and onGetLayoutInflater hand out component-aware contexts, and getContext runs
 * initializeComponentContext before reading contextWrapper.
 */
package cz.melterel.etd.spo.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import callbacks.CurrentFragmentInjector
import dagger.hilt.internal.Preconditions as StateChecks
import dagger.hilt.internal.GeneratedComponentManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager as FragmentComponentProvider
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class SPOCurrentFragment : Fragment(), GeneratedComponentManager<Any> {
    var contextWrapper: FragmentContextWrapper? = null
    /**
     * When false, getContext returns null once the fragment has no host context, instead of
     * returning the old wrapper.
     */
    var disableGetContextFix = false
    private val componentManager: FragmentComponentProvider by lazy { FragmentComponentProvider(this) }
    /**
     * Set by whichever onAttach runs first, so the injector cast happens once per instance even
     * though onAttach(Context) also invokes the deprecated onAttach(Activity).
     */
    var injected = false

    /**
     * Scoped to the host activity, as for the timetable's other SPO users: the activity loads its
     * SPO places (currentLocationsLoadSuspend), and this panel lists its records near the position.
     */
    val currentViewModelLazy = ViewModelLazy(
        SPOCurrentByLocationsViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras },
    )
    /**
     * Both lazies call requireActivity only when first resolved, so they throw if first touched
     * while the fragment is not attached.
     */
    val mainViewModelLazy = ViewModelLazy(
        MainXMLTTPViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The generated component has to implement this fragment's injector.
            generatedComponent() as CurrentFragmentInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Fails when an earlier wrapper belongs to another activity, because a retained fragment
        // would otherwise keep the old activity's components.
        StateChecks.checkState(
            wrapper == null || FragmentComponentProvider.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as CurrentFragmentInjector
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view merely leaves the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // The lazies resolve on first composition, which is when both view models are
                // first taken from the activity's store.
                MainXMLTTPView(mainViewModel = mainViewModelLazy.value, viewModel = currentViewModelLazy.value)
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries a component-aware wrapper, so views it inflates can resolve
        // this fragment's components.
        return inflater.cloneInContext(FragmentComponentProvider.createContextWrapper(inflater, this))
    }

    // Wraps the host context once so that it resolves the fragment's components.
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentProvider.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
