/*
 * Wraps one UiHeaderNotificationMessage so it can travel as a track event.
 */
package app.nightmode.ui

import app.map4.UiHeaderNotificationMessage

data class HeaderFirebaseMessage(
    val firebaseMessage: UiHeaderNotificationMessage
) : TrackEvent()
