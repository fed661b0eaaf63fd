package app.navigation

/**
 * Moves the bug report's steps: called with an app.email.SearchAction (forward or back). The
 * screens get it from their host (the report fragment's callback).
 */
typealias Navigator = (Any?) -> Unit
