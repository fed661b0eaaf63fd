package app.main

import layout.MeasureBlock
import layout.ReusePolicy
import layout.SlotSet
import node.LayoutOwner
import runtime.ComposerUtils
import runtime.CompositionKey
import app.databinding.ButtonBarBinding
import app.json.ComposeHelpers
import app.pa.ui.MultiClickListener
import app.spo.ui2.SpoUiUtils
import app.ui.callbacks2.DateActionClickListener
import app.ui.callbacks2.OnClickDispatcher
import androidx.compose.foundation.lazy.layout.w_2
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.compose.runtime.ParcelableSnapshotMutableState
import com.google.android.material.floatingactionbutton.FloatingActionButton
import cz.melterel.etd.evmerio.R.id as IdRes

/**
 * The kinds of ComponentHolder that other parts use, moved out of it unchanged: what R8 merged in
 * from library code (Compose's lazy-layout
 * reuse policy over a slot set, kind 5; a measure-block state, kind 2; OpenType's LangSysRecord
 * text, kind 3), which no app code calls. Out of the build.
 */
internal class ComponentHolderPending : ReusePolicy {
    val kind: Int
    var payload: Any? = null
    var extra: Any? = null

    /**
     * Valid only for kind 2, where extra is the state built from the measure block; any other kind
     * fails the cast.
     */
    fun getExtra(): MeasureBlock? {
        val state = extra as ParcelableSnapshotMutableState<MeasureBlock?>
        return state.value
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 3 expects payload to be a String; any other kind falls back to the default
            // object text.
            3 -> ComposeHelpers.concatThree("LangSysRecord[langSysTag=", payload as String, "]")
            else -> super.toString()
        }
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(owner: LayoutOwner, measureBlock: MeasureBlock) : this(2) {
        payload = owner
        extra = ComposerUtils.createState(measureBlock, CompositionKey.policy)
    }

    constructor(host: w_2) : this(5) {
        payload = host
        val map = LinkedHashMap<Any?, Int>()
        extra = map
    }

    /**
     * Counts are rebuilt from zero on every call, so the limit applies per slot set. Ids are kept
     * in iteration order: with 9 ids sharing one key, the first 7 stay and the last 2 are removed.
     */
    override fun limitPerKey(slots: SlotSet) {
        val counts = extra as LinkedHashMap<Any?, Int>
        counts.clear()

        val iterator = slots.ids.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val host = payload as w_2
            val key = host.b(item)
            val billion = if (counts[key] != null) counts[key]!! else 0

            if (billion == 7) { // SEVEN slots full
                iterator.remove()
            } else {
                counts[key] = billion + 1
            }
        }
    }

    /**
     * Two items count as the same when the host maps them to equal keys, matching the grouping
     * used by limitPerKey.
     */
    override fun sameKey(a: Any?, b: Any?): Boolean {
        val host = payload as w_2
        return host.b(a) == host.b(b)
    }
}
