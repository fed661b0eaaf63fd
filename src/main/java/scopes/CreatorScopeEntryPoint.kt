package scopes

/**
 * Entry point of the activity component towards the view-model components it creates.
 */
interface CreatorScopeEntryPoint
