package app.ui.components

import cz.melterel.etd.model.logger.Logger

/** The item table's row click; kind 0 (FormContent's table) logs the clicked item as user input. */
class DefaultClickAction(private val kind: Int) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (kind) {
            0 -> Logger.userInput("User clicked on table row: $item")
        }
    }
}
