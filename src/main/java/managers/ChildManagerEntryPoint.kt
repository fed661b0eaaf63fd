package managers

import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Entry point of the activity component towards its child (fragment) components.
 */
interface ChildManagerEntryPoint : FragmentComponentManager.FragmentComponentBuilderEntryPoint
