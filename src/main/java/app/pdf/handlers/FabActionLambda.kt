/*
 * Maps kind to a fixed payload for callback: 0 sends ShowEtcsAction, 1 sends OtherAction, and any
 * other value sends "Vše".
 */
package app.pdf.handlers

class FabActionLambda(
    val kind: Int,
    val callback: (Any) -> Unit
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> callback.invoke(ShowEtcsAction)
            1 -> callback.invoke(OtherAction)
            else -> callback.invoke("Vše")
        }
    }
}
