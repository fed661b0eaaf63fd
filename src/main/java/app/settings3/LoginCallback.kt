package app.settings3

/**
 * The host of the settings screens: their log-out button hands over to it.
 */
interface LoginCallback {
    fun logOut()
}
