/*
 * Joins folded elements into one text, putting ", " before every element but the first.
 */
package context

object ElementJoiner : Function2<Any?, ContextElement, Any?> {
    override fun invoke(acc: Any?, element: ContextElement): Any? {
        val text = acc as String
        return if (text.isEmpty()) element.toString() else "$text, $element"
    }
}
