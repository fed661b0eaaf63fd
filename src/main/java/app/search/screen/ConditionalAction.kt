package app.search.screen

/**
 * The "Seznam SPO" action (onOpenSpo); when enabled is false the call does nothing, so the action never runs.
 */
class ConditionalAction(val enabled: Boolean, val actions: SearchScreenActions) : () -> Unit
{
    override fun invoke() {
        if(enabled)actions.onOpenSpo()
    }

}
