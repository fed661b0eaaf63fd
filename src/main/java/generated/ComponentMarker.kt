package generated

import dagger.hilt.internal.GeneratedComponent

/**
 * Marks the app's DI components as Hilt-generated components.
 */
interface ComponentMarker : GeneratedComponent
