/*
 * Wrapper for a technics card layout. The public constructor resolves the root and four static
 * views by id into a five-slot array and clears the root's tag. It then marks the binding dirty so
 * that one binding pass runs. That pass writes nothing, because setVariable() accepts no id and
 * executeBindings() only resets the flags.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

/**
 * Has no bound values: U() only clears the flags and touches no view. Z() sets bit 1, so hasPendingBindings() stays
 * true until U() runs.
 */
public final class CardTechnicsBinding extends AbstractRowBinding {
    /**
     * Fills slots 1 to 4 with the card's static views; slot 0 is the root, cast to
     * ConstraintLayout in the private constructor.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    // Views without binding expressions, mapped to their index in the bindings array
    static {
        viewIndexMap.put(R.id.tv_ttp_number_card_technics, 1);
        viewIndexMap.put(R.id.divider_card_technics, 2);
        viewIndexMap.put(R.id.tv_xml_mode_card_technics, 3);
        viewIndexMap.put(R.id.pbGps, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    /**
     * Zero means nothing is pending; any other value makes hasPendingBindings() return true.
     */
    public long dirtyFlags;

    public CardTechnicsBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CardTechnicsBinding(View view) {
        // Five slots, 0 to 4, cover the root plus the four ids listed in viewIndexMap.
        this(view, mapBindings(null, view, 5, null, viewIndexMap));
    }

    private CardTechnicsBinding(View view, Object[] bindings) {
        this(0, view, null);
        // The -1 is overwritten with 1 when invalidateAll() runs at the end of this constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
