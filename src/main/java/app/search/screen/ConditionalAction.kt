package app.search.screen

/**
 * When enabled is false the call does nothing, so the action never runs.
 */
class ConditionalAction(val enabled: Boolean, val actions: SearchScreenActions) : () -> Unit
{
    override fun invoke() {
        if(enabled)actions.onAction()
    }

}
