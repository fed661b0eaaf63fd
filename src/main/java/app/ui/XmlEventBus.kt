package app.ui

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Requests to open the timetable's SPO dialog on a tab (its index), collected by XmlBaseActivity. */
class XmlEventBus {
    val mutableEvents = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val events: SharedFlow<Int> = mutableEvents
}
