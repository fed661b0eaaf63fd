/*
 * Hosts the Bluetooth dialog as a DialogFragment whose view is a Compose tree that draws
 * ScreenContent for this fragment. On attach it builds a FragmentContextWrapper around the host
 * context and, once per instance, requests the component from a lazily created
 * FragmentComponentManager. getContext, requireContext and the layout inflater all hand out that
 * wrapper. The BluetoothViewModel comes from the host activity's store, so the dialog shares one
 * instance with other users of that activity's view models.
 */
package app.bluetooth

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

public class BluetoothDialogFragment : DialogFragment(), GeneratedComponentManager<Any> {
    private var contextWrapper: FragmentContextWrapper? = null

    /**
     * Set from FragmentGetContextFix; when true, getContext keeps returning the wrapper even after
     * super.getContext() has become null.
     */
    private var contextReady: Boolean = false

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * written by another thread.
     */
    @Volatile private var componentManager: FragmentComponentManager? = null

    private val componentLock: Any = Any()

    /**
     * Both onAttach overloads can run for one attach, and this flag makes the component request
     * happen only once.
     */
    private var injected: Boolean = false

    /**
     * activityViewModels scopes the view model to the host activity, so it outlives the dialog
     * being dismissed and reshown.
     */
    internal val viewModel: BluetoothViewModel by activityViewModels()

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as BluetoothDialogFragmentInjector
        }
    }

    public override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        // A wrapper that already exists must belong to the same activity; reattaching to a
        // different activity fails this state check.
        Preconditions.checkState(
            contextWrapper == null ||
                    FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            generatedComponent() as BluetoothDialogFragmentInjector
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    public override fun getContext(): Context? {
        // Before attach, super.getContext() is null, so this returns null unless contextReady
        // allows the wrapper.
        if (super.getContext() == null && !contextReady) return null
        initContextWrapper()
        return contextWrapper
    }

    public override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext goes through the getContext override, so the ComposeView is built on the
        // wrapper rather than on the raw host context.
        val ctx = requireContext()
        return ComposeView(ctx).apply {
            // Ties disposal of the composition to the fragment view's lifecycle, so the
            // composition is released when that view is destroyed even though the fragment lives
            // on.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ScreenContent(this@BluetoothDialogFragment)
            }
        }
    }

    /**
     * Clones the default inflater onto a wrapped context, so views inflated for this fragment see
     * the same wrapper as getContext.
     */
    public override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val defaultInflater = super.onGetLayoutInflater(savedInstanceState)
        return defaultInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                defaultInflater,
                this
            )
        )
    }

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as FragmentContextWrapper
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
