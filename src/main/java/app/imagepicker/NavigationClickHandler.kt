package app.imagepicker

import app.email.SearchAction

/**
 * Passes a navigation action on: the given one for type 0, FORWARD for any other type.
 */
internal class NavigationClickHandler(
    val type: Int,
    val onNavigate: (SearchAction) -> Unit
) : (SearchAction) -> Unit {
    override fun invoke(value: SearchAction) {
        // Only type 0 passes the incoming action on; any other type discards it.
        when (type) {
            0 -> onNavigate(value)
            else -> onNavigate(SearchAction.FORWARD)
        }
    }
}
