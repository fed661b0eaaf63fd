/*
 * Same as SelectIndexAction: invoking it forwards the stored index to setIndexOfSelected.
 */
package app.dialogs

class SelectIndexActionAlt(val index: Int, val setIndexOfSelected: (index: Int) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        setIndexOfSelected(
            index

        )
    }
}
