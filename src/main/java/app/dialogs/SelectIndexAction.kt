/*
 * Zero-argument action that passes its stored index to setIndexOfSelected when invoked.
 */
package app.dialogs

class SelectIndexAction(val index: Int, val setIndexOfSelected: (index: Int) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        setIndexOfSelected(
            index

        )
    }
}
