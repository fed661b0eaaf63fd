package lookup

import android.os.SystemClock
import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

@OptIn(ExperimentalSerializationApi::class)
class ActionWrapper(
    private val first: Any?,
    val kind: Int,
    private val second: Any?,
) : Function0<Any?> {

    /**
     * kind picks how first and second are cast; a pair of the wrong types throws
     * ClassCastException here.
     */
    override fun invoke() = when (kind) {

        0 -> {
            val lastClickTime = first as Ref.LongRef
            val onClick = second as Function0<Unit>
            val now = SystemClock.elapsedRealtime()
            // Clicks within 1000 ms of the last accepted click are dropped. The time moves only on
            // an accepted click, so clicks at 0, 600 and 1200 ms run, skip and run. A click
            // exactly 1000 ms later is dropped.
            if (now - lastClickTime.element > 1000L) {
                lastClickTime.element = now
                onClick.invoke()
            } else {
                Log.d("clickTest", "second click - ignore")
            }
            Unit
        }

        1 -> {
            val moveUp = first as Function1<String, Unit>
            val vehicle = second as String
            moveUp.invoke(vehicle)
        }

        else -> {
            // Maps every name of an item to the item's index.
            val out = LinkedHashMap<String, Int>()
            val params = second as Json
            val source = first as SerialDescriptor
            // Names are lowercased only when ignoring case is on and the source is in that mode.
            val caseInsensitiveSearch =
                params.configuration.decodeEnumsCaseInsensitive && source.kind == SerialKind.ENUM
            val itemCount = source.elementsCount
            for (itemIndex in 0 until itemCount) {
                val forms = source.getElementAnnotations(itemIndex)
                val localItems = ArrayList<JsonNames>()
                for (item in forms) {
                    if (item is JsonNames) {
                        localItems.add(item)
                    }
                }
                // Extra names are taken only when exactly one NamedItem is present.
                val onlyLocalItem =
                    if (localItems.size == 1) localItems[0] else null
                if (onlyLocalItem != null) {
                    val names = onlyLocalItem.names
                    if (names != null) {
                        for (name in names) {
                            var n = name
                            if (caseInsensitiveSearch) {
                                n = n.lowercase()
                            }
                            out.putOrThrow(source, n, itemIndex)
                        }
                    }
                }
                // With case-insensitive search off, the item's own name is not indexed. Only names
                // from a single JsonNames are.
                val location = if (caseInsensitiveSearch) {
                    source.getElementName(itemIndex).lowercase()
                } else {
                    null
                }
                if (location != null) {
                    out.putOrThrow(source, location, itemIndex)
                }
            }

            // An empty result is returned as emptyMap() rather than the mutable map.
            if (out.isEmpty()) {
                emptyMap()
            } else {
                out
            }
        }
    }
}

/** Maps name to index; a name that another element already has is an error. */
private fun MutableMap<String, Int>.putOrThrow(descriptor: SerialDescriptor, name: String, index: Int) {
    if (name in this) {
        throw SerializationException("The suggested name '$name' for property ${descriptor.getElementName(index)} is already one of the names for property ${descriptor.getElementName(getValue(name))} in $descriptor")
    }
    this[name] = index
}
