package scopes

import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

/**
 * The view-model component: it hands Hilt's view-model factory the app's view models.
 */
interface ViewModelScopeEntryPoint : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint
