/*
 * Shows a layout with a confirm button, an image and a progress bar, using Hilt-style generated
 * injection. The activity lazily creates one component manager, injects itself the first time a
 * context is available, and gives its view models a factory built by UiHelpers. onCreate first
 * runs super.onCreate and wires the saved-state extras. It then inflates the layout, checks that
 * all three views exist and stores them in an AesCmac binding, observes PictureViewModel's loading
 * LiveData, creates InitFileViewModel and attaches the button listener. Device-info logging and
 * old-screenshot deletion each run in their own try, so a failure only logs an error. onDestroy
 * clears the extras set during creation.
 */
package cz.melterel.etd.launch.pictureactivity

import dagger.hilt.android.internal.managers.ActivityComponentManager as ComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as SavedStateHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.callbacks.UiCallback
import app.main2.ObjectWrapper
import app.pa.ui.ActionClickListener
import androidx.viewbinding.ViewBindings
import app.tasks3.UiHelpers
import app.crossing.ObserverWrapper
import app.ui.callbacks2.AesCmac
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger

class PictureActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val pictureViewModel: PictureViewModel by viewModels()
    private val initFileViewModel by viewModels<InitFileViewModel>()
    /**
     * Set only in onCreate, after all three views are found, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("bindingHolder") lateinit var binding: AesCmac

    var injector: SavedStateHolder? = null
    /**
     * Volatile so that the unlocked null test in getComponentManager sees a manager that another
     * thread has written.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    val componentLock = Any()

    /**
     * Guard so that the injection in the context-available listener runs at most once per
     * instance, even if the listener fires again.
     */
    private var injected = false

    fun getBinding(): AesCmac {
        return binding
    }

    private lateinit var screenshotController: ObjectWrapper

    init {
        // Injects the activity once its context becomes available
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as PictureActivity_GeneratedInjector).injectPictureActivity(this@PictureActivity)
            }
        }
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = UiHelpers.createComponent(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Double-checked locking: the unlocked test skips the lock once the manager exists, and the
     * locked re-test keeps two racing threads from each creating a manager.
     */
    fun getComponentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Calls super.onCreate itself, so onCreate must call this first and must not call
     * super.onCreate again. The holder is fetched only when the application is a generated
     * component manager. If it reports invalid, it is given the default view model creation
     * extras.
     */
    private fun setupInjection(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            injector = getComponentManager().savedStateHandleHolder
            if (injector!!.isInvalid) {
                injector!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupInjection(savedInstanceState)
        val inflate = layoutInflater.inflate(R.layout.activity_picture, null, false)
        // id is reassigned before each lookup so that, when a lookup returns null, the error below
        // names the view that was missing.
        var id: Int = R.id.btn_confirm_picture
        val findDescendantView = ViewBindings.findChildViewById<Button>(inflate, id)
        if (findDescendantView != null) {
            id = R.id.imageView2
            val imageView = ViewBindings.findChildViewById<ImageView>(inflate, id)
            if (imageView != null) {
                id = R.id.pb_confirm_picture
                val bar = ViewBindings.findChildViewById<ProgressBar>(inflate, id)
                if (bar != null) {
                    // Assumes the layout root is a ConstraintLayout; any other root type throws
                    // ClassCastException.
                    val constraintLayout = inflate as ConstraintLayout
                    val pictureBinding = AesCmac()
                    pictureBinding.keySpec = constraintLayout
                    pictureBinding.subkey1 = findDescendantView
                    pictureBinding.subkey2 = bar
                    binding = pictureBinding

                    setContentView((getBinding() as AesCmac).keySpec as ConstraintLayout)
                    val liveData = pictureViewModel.loading
                    // Observe the LiveData
                    val observerCallback = UiCallback(9, this)
                    // With the activity as lifecycle owner, updates arrive only while it is
                    // started, and the observer is removed when it is destroyed.
                    liveData.observe(this, ObserverWrapper(3, observerCallback))

                    // Creates the lazily provided view model
                    initFileViewModel

                    Log.d("TAG", "start: ")

                    ((getBinding() as AesCmac).subkey1 as Button).setOnClickListener(
                        ActionClickListener(3, this))

                    // Must be assigned before deleteOldScreenshots below, since reading the
                    // lateinit property earlier would throw.
                    screenshotController = ObjectWrapper(this)
                    try {
                        Logger.logDeviceInfo(this@PictureActivity)
                    } catch (e: Exception) {
                        Logger.e("DeviceInfo", "Failed to log: " + e.message)
                    }

                    try {
                        screenshotController.deleteOldScreenshots()
                    } catch (e: Exception) {
                        Logger.e("deleteOldScreenshots", "Failed to delete: " + e.message)
                    }
                    // Reached only when every lookup succeeded, so it skips the missing-view
                    // error.
                    return
                }
            }
        }
        // Example: the button is found but imageView2 is not, so id still holds R.id.imageView2
        // and that resource name goes into the message.
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the extras given in setupInjection; the ?. skips this when the application was not
        // a generated component manager and injector stayed null.
        injector?.setExtras(null)
    }
}
