package app.ui.actions

/**
 * Shared wrapper that forwards to a captured no-argument callback.
 */
class ClickCallbackAction(
    private val onClick: () -> Unit,
    private val kind: Int
) : () -> Unit {
    /**
     * Every branch calls the same onClick. kind only labels which role the callback fills.
     */
    override fun invoke() {
        when (kind) {
            0 -> onClick() // onClick
            1 -> onClick() // requestPermission
            2 -> onClick() // onDismissRequest
            3 -> onClick() // logout
            4 -> onClick() // navigateNext
            else -> onClick() // onDelete
        }
    }
}
