/*
 * CombinedContext joins two Modifier values into one. contains holds only when both sides hold,
 * and fold runs first before second. toString folds the elements through ElementJoiner, starting
 * from an empty string.
 */
package context

import app.json.ComposeHelpers

class CombinedContext(
    val first: Modifier,
    val second: Modifier
): Modifier {
    override fun contains(predicate: (ContextElement) -> Boolean) =
        first.contains(predicate) && second.contains(predicate)

    override fun fold(initial: Any?, operation: (Any?, ContextElement) -> Any?) : Any? {
        return second.fold(first.fold(initial, operation), operation)
    }

    override fun equals(other: Any?): Boolean {
        return (other is CombinedContext && first == other.first && second == other.second)
    }

    override fun hashCode(): Int {
        // Equal pairs give equal hashes because only the same fields are used, but swapping first
        // and second changes the hash.
        return first.hashCode() + 31 * second.hashCode()
    }

    override fun toString(): String = ComposeHelpers.appendStringAndChar(StringBuilder().append("["), fold("", ElementJoiner) as String, ']').toString()
}
