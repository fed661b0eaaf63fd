package scopes

import dagger.hilt.android.components.ActivityComponent

/**
 * The activity component of one activity.
 */
interface ActivityScopeEntryPoint : ActivityComponent
