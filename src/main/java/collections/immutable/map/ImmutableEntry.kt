/*
 * Read-only map entry that is equal to any Map.Entry with an equal key and value; its hash is the
 * key hash XOR the value hash, with null counting as 0.
 */
package collections.immutable.map

internal open class ImmutableEntry<out K, out V>(
    final override val key: K,
    value: V
) : Map.Entry<K, V> {

    override val value: V = value

    final override fun equals(other: Any?): Boolean {
        if (other !is Map.Entry<*, *>) return false
        return other.key == key && other.value == value
    }

    final override fun hashCode(): Int {
        return (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    }

    final override fun toString(): String {
        return "$key=$value"
    }
}
