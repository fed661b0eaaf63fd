package retained

import dagger.hilt.android.components.ActivityRetainedComponent

/**
 * The activity-retained component (one per activity, kept across configuration changes).
 */
interface RetainedEntryPoint : ActivityRetainedComponent
