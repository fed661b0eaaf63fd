package app.email

/**
 * A move through the bug-report steps: on to the next step, or back to the previous one.
 */
enum class SearchAction {
    FORWARD,
    BACKWARD
}
