/*
 * Shows a PdfViewer for SPO metadata passed in the meta_data_list extra. onCreate calls
 * injectOnCreate before anything else and hands the list to the activity-scoped WELLAVIKViewmodel,
 * or an empty list when the extra is absent. It then composes PdfViewer with the raw, possibly
 * null list. The Hilt saved-state holder taken during creation is cleared in onDestroy.
 */
package cz.melterel.etd.spo.ui

import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import cz.melterel.etd.spo.domain.SPOMetaData as RawFileWrapper
import cz.melterel.etd.spo.ui.viewmodel.WELLAVIKViewmodel
import app.tasks3.UiHelpers as ViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager as ComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder as SavedStateHolder
import app.pdfdetail.DetailActivityInjector

class WELLAVIKDetailActivity : ComponentActivity(), GeneratedComponentManager<Any> {

    var creationExtrasHolder: SavedStateHolder? = null

    val component: ComponentManager by lazy { ComponentManager(this) }

    @JvmField
    var injected = false

    init {
        // Added in the initializer so it is registered before onCreate dispatches context
        // availability.
        addOnContextAvailableListener(DetailActivityInjector(this))
    }

    private val viewModel: WELLAVIKViewmodel by viewModels()

    override fun generatedComponent() = component.generatedComponent()

    /**
     * Calls `Activity#onCreate(Bundle)` and, when the application provides the generated
     * components, passes the default view model creation extras to the saved-state holder
     * while it is still invalid.
     */
    fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = component.savedStateHandleHolder
            creationExtrasHolder = holder
            // Extras are written only while the holder is still invalid.
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Wraps the default `ViewModelProvider.Factory` of this activity.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createComponent(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        injectOnCreate(savedInstanceState)

        // Logs the separate tracks string-array extra, which prints null when absent. Nothing else
        // in this method reads that extra.
        Log.d("SPODetailActivity", "onCreate: ${intent.getStringArrayListExtra("tracks")}")
        val list = if (Build.VERSION.SDK_INT > 33) {
            IntentCompat.getParcelableArrayListExtra(
                intent,
                "meta_data_list",
                RawFileWrapper::class.java,
            )
        } else {
            intent.getParcelableArrayListExtra<RawFileWrapper>("meta_data_list")
        }
        // A missing extra becomes an empty list, so initialize always receives a non-null list.
        viewModel.initialize(list?.toList() ?: emptyList())

        setContent {
            // PdfViewer gets the nullable list itself, not the empty fallback, so it sees null
            // when the extra is absent.
            PdfViewer(list)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        creationExtrasHolder?.clear()
    }
}
