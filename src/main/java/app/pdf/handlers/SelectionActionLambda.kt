package app.pdf.handlers

class SelectionActionLambda(
    val kind: Int,
    val callback: (Any) -> Unit
) : () -> Unit {

    /**
     * This matches FabActionLambda, except kind 0 sends ComposeFabState.
     */
    override fun invoke() {
        when (kind) {
            0 -> callback.invoke(ComposeFabState)
            1 -> callback.invoke(FabMenuStateImpl)
            else -> callback.invoke("Vše")
        }
    }
}
