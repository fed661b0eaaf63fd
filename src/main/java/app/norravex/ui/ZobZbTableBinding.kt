package app.norravex.ui

/** A no-argument action of the NorraVex screen's list content; [kind] 1 looks the typed HV number up. */
class ZobZbTableBinding(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (target as NorraVexScreenCallbacks).search()
        }
    }
}
