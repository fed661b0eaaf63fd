/*
 * Login screen that creates an MSAL client off the main thread and shows the AppLogin Compose UI.
 * It manages its own Hilt activity component: a listener added in init, a lazily made component
 * manager, and saved-state extras attached in onCreate and cleared in onDestroy. Once MSAL is
 * ready, LoadJwtConfigCallback stores the client in msalApp and starts token acquisition.
 */
package cz.melterel.etd.launch

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import app.tasks3.UiHelpers
import app.ui.EvmerioLoginCallback

import com.microsoft.identity.client.IPublicClientApplication

import app.ui.theme.AppTheme

import dagger.hilt.internal.GeneratedComponentManager

import cz.melterel.etd.model.repositories.UserRepo
import cz.melterel.etd.model.repositories.interfaces.IETDRepository

import javax.inject.Inject

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import dagger.hilt.android.internal.managers.ActivityComponentManager as ComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as SavedStateHolder

class EvmerioLoginActivity : AppCompatActivity(), GeneratedComponentManager<Any?> {

    /**
     * Volatile so the unlocked null check in componentManager sees a manager another thread has
     * published.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private val componentManagerLock = Any()
    @JvmField var injected = false
    val viewModel: EvmerioLoginActivityViewModel by viewModels()
    private var savedStateHandleHolder: SavedStateHolder? = null
    /**
     * Set by LoadJwtConfigCallback when MSAL creation finishes; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var msalApp: IPublicClientApplication

    @Inject
    lateinit var etdRepository: IETDRepository

    @Inject
    lateinit var userRepo: UserRepo

    init {
        val callback = EvmerioLoginCallback(this, 1)
        this.addOnContextAvailableListener(callback)
    }

    final override fun generatedComponent(): Any {
        return this.componentManager().generatedComponent()
    }

    /**
     * Double-checked locking: the lock is taken only while no manager exists, and the recheck
     * inside stops two threads from each creating one.
     */
    protected fun componentManager(): ComponentManager {
        if (this.componentManager == null) {
            var lock = this.componentManagerLock
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = ComponentManager(this)
                }
            }
        }

        return this.componentManager as ComponentManager
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = UiHelpers.createComponent(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The holder is wired only when the application is itself a Hilt component manager;
        // otherwise savedStateHandleHolder stays null and onDestroy skips clearing it.
        val application = this.getApplication()
        if (application is GeneratedComponentManager<*>) {
            val holder = this.componentManager().savedStateHandleHolder
            this.savedStateHandleHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(this.defaultViewModelCreationExtras)
            }
        }

        val activity = this

        // Client creation runs on the IO dispatcher; the listener then carries the sign-in on.
        lifecycleScope.launch(Dispatchers.IO) {
            MsalApp.create(activity, LoadJwtConfigCallback(activity))
        }

        setContent {
            AppTheme { AppLogin() }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = this.savedStateHandleHolder
        if (holder != null) {
            holder.setExtras(null)
        }
    }


}
