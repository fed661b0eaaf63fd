/*
 * Lists SPO tracks through SPOTracksUI and opens a timeline order screen when the list asks for
 * one. The view model is scoped to this fragment's own store and is built by the overridden
 * default factory. The UI callback stores an intent on the view model and raises a flag, and
 * onViewCreated collects that flag for the view's lifetime to start the stored intent. Attachment,
 * context wrapping and inflater cloning follow the same Hilt pattern, with TracksFragmentInjector
 * as the required component type.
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
import callbacks.TracksFragmentInjector
import dagger.hilt.internal.Preconditions as StateChecks
import dagger.hilt.internal.GeneratedComponentManager
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel
import androidx.lifecycle.lifecycleScope
import app.tasks3.UiHelpers as ViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager as FragmentComponentProvider
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlinx.coroutines.launch

class SPOTracksFragment : Fragment(), GeneratedComponentManager<Any> {
    var contextWrapper: FragmentContextWrapper? = null
    var disableGetContextFix = false
    private val componentManager: FragmentComponentProvider by lazy { FragmentComponentProvider(this) }
    /**
     * Guards the injector cast so it runs once per instance, since onAttach(Context) also calls
     * onAttach(Activity) when the host has an activity.
     */
    var injected = false

    /**
     * Resolved from the fragment's own viewModelStore, so the view model outlives each view and
     * lasts as long as the fragment.
     */
    val viewModelLazy = ViewModelLazy(
        SPOTracksViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The generated component has to implement this fragment's injector.
            generatedComponent() as TracksFragmentInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Fails if the wrapper from an earlier attach belongs to another activity.
        StateChecks.checkState(
            wrapper == null || FragmentComponentProvider.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as TracksFragmentInjector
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
        return ViewModelFactories.fragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Logger.i("SPOTracksFragment", "SPOTracksFragment created")
        val view = ComposeView(requireContext()).apply {
            setContent {
                val vm = viewModelLazy.value
                // Each element of spoOverlapList is sorted by time before display: a group with
                // times 5 and 3 goes out as 3, then 5. The intent is stored before the flag is
                // raised, so the collector in onViewCreated finds it when the flag turns true.
                SPOTracksUI(
                    spoOverlaps = vm.spoOverlapList.map { it.sortedBy { it.time } },
                    showSpoTimelineOrder = { intent ->
                        vm.setCurrentSpoTimelineOrderIntent(intent)
                        vm.setShouldShowSpoTimelineOrder(true)
                    },
                    assignedSpo = vm.assignedTrackIds,
                    unassignedSpo = vm.unassignedTrackIds
                )
            }
        }
        return view
    }

    /** Shows the SPO detail that the list handed on (the timeline intent, once its flag is raised). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModelLazy.value
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // starts again with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.shouldShowSpoTimelineOrder.collect { show ->
                val intent = vm.currentSpoTimelineOrderIntent
                // A false emission or a missing intent starts nothing. Otherwise the view model is
                // told the intent was shown, and then the activity is launched.
                if (show && intent != null) {
                    vm.onSpoTimelineOrderShown(intent)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned into a component-aware wrapper, so views inflated from it resolve
        // this fragment's components.
        return inflater.cloneInContext(FragmentComponentProvider.createContextWrapper(inflater, this))
    }

    // Wraps the host context once so that it resolves the fragment's components.
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentProvider.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            // The flag is read once from the unwrapped host context, at the same moment the
            // wrapper is created.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
