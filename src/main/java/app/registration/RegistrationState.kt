package app.registration

/**
 * A train registration's state as the main screen shows it (StateObserver's kind for MainActivity):
 * [inProgress] while the registration is being sent, when the screen shows its wait dialog.
 */
data class RegistrationState(val inProgress: Boolean)
