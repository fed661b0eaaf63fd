/*
 * Replays a SuggestionInput call with the captured index, text, suggestion list and the add,
 * text-change and camera callbacks.
 */
package app.ui.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import tasks.SuggestionInput

class SuggestionFieldContent(
    private val index: Int,
    private val text: String,
    private val suggestions: List<*>,
    private val add: (String) -> Unit,
    private val onTextChange: (String) -> Unit,
    private val openCamera: () -> Unit,
    private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses captured flags with the lowest bit set and ignores changed; 0 becomes 1.
        SuggestionInput(index, text, suggestions, add, onTextChange, openCamera, composer, updateChangedFlags(flags or 1))
    }
}
