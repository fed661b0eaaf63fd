package managers

/**
 * Entry point of the activity component towards its child (fragment and view) components.
 */
interface ChildManagerEntryPoint
