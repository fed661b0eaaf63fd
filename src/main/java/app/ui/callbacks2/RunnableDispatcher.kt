/*
 * Runs one no-argument action chosen by caseId; case 0 focuses the search fragment's train input
 * field.
 */
package app.ui.callbacks2

class RunnableDispatcher(val caseId: Int, val owner: Any) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                val fragment = owner as SearchFragment
                val editText = fragment.binding.etSearchTrain
                editText.requestFocus()
            }
        }
    }
}
