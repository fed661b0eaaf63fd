package app.inject

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import app.tasks3.UiHelpers
import app.ui.JwtLoginCallback
import app.ui.ZobMainCallback

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the activities whose fields the DI graph fills (JWTLoginActivity kind 1, ZobActivity
 * kind 3): it owns the activity's component manager and, once a context is available, lets the
 * kind's callback inject the activity once.
 */
abstract class InjectableActivity(kind: Int) : AppCompatActivity(), GeneratedComponentManager<Any> {
    @JvmField
    var injected = false

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener(if (kind == 1) JwtLoginCallback(this, kind) else ZobMainCallback(this, kind))
    }

    final override fun generatedComponent(): Any = componentManager().generatedComponent()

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
