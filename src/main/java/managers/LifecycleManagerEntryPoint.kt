package managers

import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * Gives Hilt's activity-component manager the builder of an activity's component.
 */
interface LifecycleManagerEntryPoint : ActivityComponentManager.ActivityComponentBuilderEntryPoint
