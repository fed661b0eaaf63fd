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
import checks.StateChecks
import components.GeneratedComponentManager
import composition.CompositionStrategies
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import factories.ViewModelFactories
import fragmentsupport.ContextFixes
import managers.FragmentComponentProvider
import managers.FragmentContextWrapper

class SPOCurrentFragment : Fragment(), GeneratedComponentManager {
    var contextWrapper: FragmentContextWrapper? = null
    var disableGetContextFix = false
    private val componentManager: FragmentComponentProvider by lazy { FragmentComponentProvider(this) }
    var injected = false

    /**
     * Scoped to this fragment's own store, so it is cleared with the fragment.
     */
    val currentViewModelLazy = ViewModelLazy(
        SPOCurrentByLocationsViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
    /**
     * Scoped to the host activity, so the activity and other users of its store share this
     * instance; reading it while detached throws from requireActivity.
     */
    val mainViewModelLazy = ViewModelLazy(
        MainXMLTTPViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The wrapper must exist before the component is requested. Both onAttach overloads can
        // run for one attach, and the flag keeps the injection step to one time.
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
        // A fragment reattached to a different activity fails here instead of keeping a wrapper
        // built for the old one.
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
        // While detached this returns null, unless the fix is disabled; then the existing wrapper
        // is returned, or null if it was never built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                CompositionStrategies.disposeStrategy
            )
            setContent {
                MainXMLTTPView(mainViewModel = mainViewModelLazy.value, viewModel = currentViewModelLazy.value)
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries the wrapped context, so views inflated for this fragment
        // resolve the fragment's components.
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    // Wraps the host context once so that it resolves the fragment's components.
    fun initializeComponentContext() {
        // Built only once; later attaches reuse the first wrapper, which is why onAttach(Activity)
        // checks the activity still matches.
        if (contextWrapper == null) {
            contextWrapper = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = ContextFixes.isGetContextFixDisabled(super.getContext())
        }
    }
}
