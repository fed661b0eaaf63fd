/*
 * Binds a card layout that has no variables. The constructor maps the view tree into four slots
 * and checks that the header in slot 2 holds its two required children. It then passes the card in
 * slot 0 to the superclass and clears the tags of the card and its inner ConstraintLayout. The
 * dirty flag only records that a rebind is pending, and executeBindings() sets no view values; it
 * just clears the flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;

public final class CardTrainInfoSpoBinding extends CardBinding {
    public long dirtyFlags;
    /**
     * Slots 0 and 1 are not in this map; the constructor reads them as the card and its inner
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.header, 2);
        viewIdToIndex.put(R.id.frag_card_spo, 3);
    }

    public CardTrainInfoSpoBinding(View view) {
        // The slot array is checked before the private constructor runs, so a header missing a
        // required child throws before any tag is cleared.
        this(view, checkHeader(mapBindings(null, view, 4, null, viewIdToIndex)));
    }

    private CardTrainInfoSpoBinding(View view, Object[] bindings) {
        super(null, view, (CardView) bindings[0]);
        // -1 marks every bit dirty until invalidateAll() at the end of the constructor replaces it
        // with 2.
        this.dirtyFlags = -1L;
        ((CardView) this.cardView).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // Verifies that the included header contains its required views.
    private static Object[] checkHeader(Object[] bindings) {
        Object header = bindings[2];
        if (header != null) {
            View headerView = (View) header;
            // id tracks which child is being checked, so the exception names the first one
            // missing: divider49 if it is absent, otherwise textView15.
            int id = R.id.divider49;
            if (androidx.viewbinding.ViewBindings.findChildViewById(headerView, R.id.divider49) != null) {
                id = R.id.textView15;
                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(headerView, R.id.textView15) != null) {
                    return bindings;
                }
            }
            String resourceName = headerView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A header slot that mapBindings() left null is accepted without any check.
        return bindings;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this binding uses, and any nonzero value makes
            // hasPendingBindings() return true.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is recognized, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
