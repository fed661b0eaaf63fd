package inject

import dagger.internal.LazyClassKeyMap

/**
 * A map keyed by class, built from class names; a name is resolved to its class only when looked
 * up (Dagger's LazyClassKeyMap).
 */
class KeyMap<V>(byName: Map<String, V>) : Map<Class<*>, V> by LazyClassKeyMap.of(byName)
