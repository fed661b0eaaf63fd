package autosend

import app.registration2.Sender
import kotlinx.coroutines.CoroutineScope

/**
 * The senders of records that wait in the database for the backend (ZOB and SPO confirmations, bug
 * reports), run together in one scope.
 */
class RawQuery {
    lateinit var scope: CoroutineScope
    var senders: List<Sender> = emptyList()
}
