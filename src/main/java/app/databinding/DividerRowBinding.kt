/*
 * Wraps a row made of a LinearLayout root and four divider views, which mapBindings finds and
 * places in a five-slot array. No variable is bound, so the flag field only records whether a pass
 * is pending: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding

class DividerRowBinding private constructor(view: View, os: Array<Any?>) :
    ViewDataBinding(null, view, 0) {
    @JvmField
    val firstDivider: View = os[1] as View
    @JvmField
    val secondDivider: View = os[2] as View
    @JvmField
    val thirdDivider: View = os[3] as View
    @JvmField
    val fourthDivider: View = os[4] as View
    /**
     * Holds -1 only until the init block's invalidateAll sets it to 2; any non-zero value means a
     * pass is pending.
     */
    @JvmField
    var dirtyFlags = -1L

    override fun executeBindings() {
        // Nothing is bound to the dividers; only the pending flags are cleared.
        synchronized(this) {
            this.dirtyFlags = 0L
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L
        }
        requestRebind()
    }

    init {
        this.firstDivider.setTag(null)
        this.secondDivider.setTag(null)
        this.thirdDivider.setTag(null)
        this.fourthDivider.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Slot 0 holds the root and slots 1 to 4 hold the dividers, matching the casts above.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, null))

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
