/*
 * Creates one ActivityComponentManager per activity on first demand, from generatedComponent or a
 * subclass, and uses its saved-state holder for the activity's lifetime. When the application is
 * itself a component manager, onCreate hands the holder the default view-model creation extras,
 * and onDestroy clears them. The view-model factory is routed through UiHelpers.
 */
package app.inject

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import app.tasks3.UiHelpers

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the activities whose fields the DI graph fills (JWTLoginActivity kind 1 through
 * app.vv.ui.VvBaseActivity, ZobActivity kind 3 through base.BaseActivity): it owns the activity's
 * component manager; the kind's base registers the callback that injects the activity once.
 */
abstract class InjectableActivity(val kind: Int) : AppCompatActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Double-checked creation: the volatile field lets the unlocked check see a manager built on
     * another thread, and the second check under the lock stops two threads from each building
     * one.
     */
    protected fun componentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = UiHelpers.createComponent(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            // Extras are set only while the holder is invalid, so a holder that is already valid
            // is left as it is.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.setExtras(null)
    }
}
