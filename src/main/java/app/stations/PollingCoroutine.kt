/*
 * Calls the owner's listener and then waits owner.timestamp ms, repeating while the scope stays
 * active.
 */
package app.stations

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.poll(owner: EventPayload): Unit {
    while (isActive) {
        (owner.name as ActionListener).onAction()
        delay(owner.timestamp)
    }
}
