package scopes

import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * The fragment component of one fragment; its view models come from its activity's factory.
 */
interface ChildScopeEntryPoint : FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint
