package app.map4

/** An event of the ride delivered from a push message (PushIntentHandler) to RideEventCallback. */
sealed class RideEvent
