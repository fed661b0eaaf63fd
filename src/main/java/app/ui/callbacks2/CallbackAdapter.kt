package app.ui.callbacks2

import app.search.screen.SearchScreenActions
import app.settings3.SettingsFragment
import cz.melterel.etd.evmerio.R

/** Shared callback; [kind] selects which handler is applied to [target]. */
@Suppress("USELESS_CAST", "UNCHECKED_CAST")
class CallbackAdapter(
    val kind: Int,
    val target: Any,
) : (Any?) -> Unit {

    /**
     * Each kind expects a fixed type for p1 and target. A mismatched pairing fails with
     * ClassCastException instead of being skipped.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val contactAvailable = p1 as Boolean?
                val frag = target as SearchFragment
                // A null value leaves the button text as it was.
                if (contactAvailable != null) {
                    if (contactAvailable == true) {
                        frag.binding.btnSearchTrain.text = frag.getString(R.string.search_2)
                    } else {
                        frag.binding.btnSearchTrain.text = frag.getString(R.string.search_offline)
                    }
                }
            }

            1 -> {
                // This is a non-null cast, so a null value throws instead of leaving the switch
                // unchanged.
                val isEnabled = p1 as Boolean
                val fragment = target as SettingsFragment
                fragment.getBinding().firstItem.setGarteTorBox.isChecked = isEnabled
            }

            3 -> {
                val input = p1 as String
                val screenActions = target as SearchScreenActions
                // Only input of at most six characters, all digits, reaches onSelectTrainNumber.
                // Longer input falls through and does nothing. An empty string passes the digit
                // loop and is forwarded.
                if (input.length <= 6) {
                    for (digit in input) {
                        if (!Character.isDigit(digit)) return
                    }
                    screenActions.onSelectTrainNumber.invoke(input)
                    return
                }
            }

        }
    }
}
