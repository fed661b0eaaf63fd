package app.flow

/** The action that dismisses a warning once the driver confirms it (ScreenContent kind 1). */
interface WarningDismissAction : () -> Unit
