package scopes

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Entry point of the activity component towards the view-model components it creates: Hilt's
 * view-model factory of an activity.
 */
interface CreatorScopeEntryPoint : DefaultViewModelFactories.ActivityEntryPoint
