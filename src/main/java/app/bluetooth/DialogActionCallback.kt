package app.bluetooth

// Every kind forwards to the wrapped action; kinds only tell which screen callback it stands for.
public class DialogActionCallback(
    private val callback: Function0<Unit>,
    private val kind: Int,
) : Function0<Unit> {
    /**
     * Every kind runs the same callback. Values other than 0 to 4 land in the onConfirm branch.
     */
    public override fun invoke() {
        when (kind) {
            0 -> callback() // onDismiss
            1 -> callback() // onCancel
            2 -> callback() // onToggle
            3 -> callback() // closeDialog
            4 -> callback() // onDownloadAgain
            else -> callback() // onConfirm
        }
    }

}
