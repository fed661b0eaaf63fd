/*
 * Collects the SavedStateHandle and the ViewModelLifecycle that Hilt supplies for one view model.
 * It then builds a ViewModelProviderModule over the app and retained components. Both setters must
 * run before build.
 */
package cz.melterel.etd

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.internal.Preconditions

/**
 * Builds the view-model component that creates one Hilt view model.
 */
class ViewModelBuilder(
    private val appComponent: AppComponent,
    private val retainedComponent: ViewModelComponentImpl
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = Preconditions.checkNotNull(handle)
        return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
        return this
    }

    override fun build(): ViewModelComponent {
        // Either missing value makes build throw. Neither value is passed to the component that is
        // returned.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle::class.java)
        return ViewModelProviderModule(appComponent, retainedComponent)
    }
}
