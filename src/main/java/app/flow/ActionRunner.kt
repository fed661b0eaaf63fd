package app.flow

/** An action that the Compose main screen hands to its routes (the settings route's log-out). */
typealias ActionRunner = () -> Unit
