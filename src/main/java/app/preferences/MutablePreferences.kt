/*
 * Stores preference values in a map keyed by PreferencesKey, behind a mutated flag: set refuses
 * every change once the flag is true, and get casts the stored value to the key's type.
 */
package app.preferences

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class MutablePreferences(val preferences: MutableMap<PreferencesKey<*>, Any>, mutated: Boolean) {
    val mutated: AtomicBoolean

    constructor(mutated: Boolean) : this(mutableMapOf(), mutated)

    init {
        this.mutated = AtomicBoolean(mutated)
    }

    fun checkMutable() {
        // Throws IllegalStateException after edit has set mutated to true.
        check(!mutated.get()) { "Do mutate preferences once returned to DataStore." }
    }

    operator fun <T> get(key: PreferencesKey<T>): T? {
        // This is an unchecked cast, so a value of the wrong type fails only where the caller uses
        // it.
        return preferences[key] as T?
    }

    operator fun set(key: PreferencesKey<*>, value: Any?) {
        checkMutable()
        // A null value removes the key because the map holds only non-null values.
        if (value == null) {
            checkMutable()
            preferences.remove(key)
        } else {
            if (value is Set<*>) {
                // Sets are copied and wrapped read-only, so later changes to the caller's set do
                // not reach the stored value.
                preferences.put(key, Collections.unmodifiableSet(value.toSet()))
            } else {
                preferences.put(key, value)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equality and the hash code depend only on the map contents, not on the mutated flag.
        return other is MutablePreferences && preferences == other.preferences
    }

    override fun hashCode(): Int {
        return preferences.hashCode()
    }

    override fun toString(): String {
        return preferences.entries.joinToString(",\n", "{\n", "\n}", transform = PreferenceEntryFormatter)
    }
}
