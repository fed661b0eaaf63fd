package managers

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint

/**
 * Gives the activity-retained lifecycle to Hilt's retained-component manager.
 */
interface RetainedManagerEntryPoint : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
