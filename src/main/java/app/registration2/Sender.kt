package app.registration2

/**
 * A queue of stored records that sends itself to the backend.
 */
interface Sender {
    fun send()
}
