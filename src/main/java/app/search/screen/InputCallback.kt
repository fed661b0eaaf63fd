/*
 * Handles search-form input for the given actions: kind 0 forwards a typed train number, and any
 * other kind forwards the code of a picked company.
 */
package app.search.screen

import cz.melterel.etd.common.Company

class InputCallback(
    val actions: SearchScreenActions,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val value = p1 as String
                var index = 0
                var allDigits = true
                // Stops at the first non-digit, so "12a" ends at index 2 and is dropped. An empty
                // string keeps allDigits true and is forwarded.
                while (index < value.length && allDigits) {
                    allDigits = Character.isDigit(value[index])
                    index += 1
                }
                // Only digit-only input is passed on.
                if (allDigits) {
                    actions.onSelectTrainNumber.invoke(value)
                }
            }
            else -> {
                actions.onSelectCompany.invoke((p1 as Company).code)
            }
        }

        return Unit
    }
}
