/*
 * Draws one date choice inside a lazy list as a three-argument Compose lambda. The choice is
 * marked selected when the shared MutableState holds this item's date. A tablet check draws a
 * ToggleButton and a separate mobile check draws a ToggleChipButton. A click logs the text, writes
 * date into selectedDate and then calls onSelected, so every item sharing that state redraws with
 * the new choice.
 */
package app.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.imagepicker.ScreenComponents
import app.pdfdetail.FontResourceUtil
import app.ui.util.ToggleButton
import app.ui.util.ToggleChipButton
import cz.melterel.etd.model.logger.Logger
import java.time.LocalDate

class DateItemContent(
    private val selectedDate: MutableState<LocalDate>,
    private val onSelected: (LocalDate) -> Unit,
    private val text: String,
    private val date: LocalDate
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        @Suppress("NAME_SHADOWING") val scope = scope as LazyItemScope
        @Suppress("NAME_SHADOWING") val composer = composer as Composer
        @Suppress("NAME_SHADOWING") val flags = (flags as Number).toInt()
        // Uses the same mask as elsewhere: flags 16 draws only when G() returns false, while flags
        // 17 draws at once.
        if ((flags and 0x51) != 16 || !composer.G()) {
            composer.b0(-500052045)
            // The tablet and mobile checks are independent. Each draws its own button when it
            // returns true, and b0 and r surround only the tablet part.
            if (FontResourceUtil.isTablet(composer)) {
                val isSelected = selectedDate.value == date
                ToggleButton(text, isSelected, false, false, {
                    Logger.userInput("User clicked on button with: $text")
                    // The state is written before onSelected runs, so the callback already sees
                    // selectedDate equal to date.
                    selectedDate.value = date
                    onSelected(date)
                }, composer, 0, 12)
            }
            composer.r(false)
            if (ScreenComponents.isMobile(composer)) {
                val isSelected = selectedDate.value == date
                ToggleChipButton(text, isSelected, false, {
                    Logger.userInput("User clicked on button with: $text")
                    selectedDate.value = date
                    onSelected(date)
                }, composer, 0, 4)
            }
        } else {
            composer.V()
        }
        return Unit
    }
}
