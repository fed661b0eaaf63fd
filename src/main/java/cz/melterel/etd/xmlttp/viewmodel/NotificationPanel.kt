package cz.melterel.etd.xmlttp.viewmodel

import androidx.lifecycle.MutableLiveData
import app.map4.UiHeaderNotificationMessage

/**
 * The header's notification panel, as MainXMLTTPViewModel holds it for the header fragments: the
 * notification opened in it and whether the panel shows.
 */
class NotificationPanel {
    val openedNotification = MutableLiveData<UiHeaderNotificationMessage?>()
    val panelVisible = MutableLiveData(false)
}
