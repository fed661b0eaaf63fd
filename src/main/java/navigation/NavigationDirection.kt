package navigation

/** Which way a step of a multi-step screen (the e-mail report's) goes: on, or back. */
enum class NavigationDirection { FORWARD, BACKWARD }
