package app.pdf.handlers

class SelectionActionLambda(
    val kind: Int,
    val callback: (Any) -> Unit
) : () -> Unit {

    /**
     * This matches FabActionLambda, except kind 0 sends OrientationToggled (the day/night switch).
     */
    override fun invoke() {
        when (kind) {
            0 -> callback.invoke(OrientationToggled)
            1 -> callback.invoke(OtherAction)
            else -> callback.invoke("Vše")
        }
    }
}
