/*
 * Hosts the SPO XML detail screen. onCreate first runs injectOnCreate, which calls the platform
 * onCreate and hands creation extras to the Hilt saved-state holder. It then reads the
 * meta_data_list parcelable list extra, passes it to the activity-scoped
 * SPODetailActivityViewModel, and composes SPOXMLHost. The holder taken during creation is cleared
 * again in onDestroy.
 */
package cz.melterel.etd.spo.ui

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import cz.melterel.etd.spo.domain.SPOMetaData as RawFileWrapper
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.ui.viewmodel.SPODetailActivityViewModel
import app.tasks3.UiHelpers
import dagger.hilt.android.internal.managers.ActivityComponentManager as ComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as SavedStateHolder

class SPOXMLDetailActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * Set only when the application is a GeneratedComponentManager and null otherwise, which is
     * why onDestroy clears it through a safe call.
     */
    var creationExtrasHolder: SavedStateHolder? = null

    val component: ComponentManager by lazy { ComponentManager(this) }

    @JvmField
    var injected = false

    /**
     * Calls `Activity#onCreate(Bundle)` and, when the application provides the generated
     * components, passes the default view model creation extras to the saved-state holder
     * while it is still invalid.
     */
    fun injectOnCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = component.savedStateHandleHolder
            creationExtrasHolder = holder
            // Extras are written only while the holder is invalid, so a holder that already has
            // them keeps its existing ones.
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    init {
        // Registered in the initializer so the listener is in place before onCreate dispatches
        // context availability.
        addOnContextAvailableListener(app.pdf.ActivityInjector(this, 1))
    }

    val viewModel: SPODetailActivityViewModel by viewModels()

    override fun generatedComponent() = component.generatedComponent()

    /**
     * Wraps the default `ViewModelProvider.Factory` of this activity.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = UiHelpers.createComponent(this, super.defaultViewModelProviderFactory)


    override fun onCreate(savedInstanceState: Bundle?) {
        injectOnCreate(savedInstanceState)

        // The class-typed IntentCompat lookup is used only above API 33. On 33 and below, the
        // reified platform overload reads the same extra.
        val list = if (Build.VERSION.SDK_INT > 33) {
            IntentCompat.getParcelableArrayListExtra(
                intent,
                "meta_data_list",
                RawFileWrapper::class.java,
            )
        } else {
            intent.getParcelableArrayListExtra<RawFileWrapper>("meta_data_list")
        }
        Logger.i("SPOXml", "SPOXMLDetailActivity on create called received data from intent: ")
        // When the extra is absent, the template prints null, so this line logs " null".
        Logger.i("SPOXml", " ${list?.joinToString { it.toString() }}")
        if (list != null) {
            list.toList()
            // Without the extra, setTracks is never called and the view model keeps its current
            // state.
            viewModel.setTracks(list, detailsLoad = false)
        }

        setContent {
            SPOXMLHost()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        creationExtrasHolder?.clear()
    }

    companion object {
        const val defaultIndex = 0
    }
}
