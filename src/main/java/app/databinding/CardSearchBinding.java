/*
 * Binds a search screen built from a scroll view that holds three included train-info cards, a
 * header of recent searches and two plain included layouts. The constructor maps views into 23
 * slots and checks that the plain search card and loading view contain their required children. It
 * then registers the four included bindings as contained ones. The binding holds no values of its
 * own: invalidation, pending checks and executeBindings all cascade to the four children. A full
 * invalidation also clears the item and detail of two of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import cz.melterel.etd.evmerio.R;

public final class CardSearchBinding extends ZobDetailBinding {
    /**
     * Describes the layouts included in this one. 23 is the bindings array size, and each
     * setIncludes call names the parent slot, the child slots and the layouts placed in them.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(23);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        String[] cardLayouts = {"card_train_info_with_vd", "card_train_info_offline", "card_train_info_routes"};
        // Slot 1 holds three cards at slots 8, 9 and 10. The name, slot and layout arrays must
        // line up index by index.
        sIncludes.setIncludes(1, cardLayouts, new int[]{8, 9, 10}, new int[]{R.layout.card_train_info_with_vd, R.layout.card_train_info_offline, R.layout.card_train_info_routes});
        String[] headerLayouts = {"header_last_search_trains"};
        // Slot 2 holds the recent-search header at slot 7.
        sIncludes.setIncludes(2, headerLayouts, new int[]{7}, new int[]{R.layout.header_last_search_trains});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.card_search, 4);
        sViewsWithIds.put(R.id.recyclerViewHead, 5);
        sViewsWithIds.put(R.id.loadingView, 6);
        sViewsWithIds.put(R.id.gl_10_percent, 11);
        sViewsWithIds.put(R.id.cardViewNotFound, 12);
        sViewsWithIds.put(R.id.tv_not_found, 13);
        sViewsWithIds.put(R.id.btn_search_again2, 14);
        sViewsWithIds.put(R.id.cardViewFavTrains, 15);
        sViewsWithIds.put(R.id.rvFavTrains, 16);
        sViewsWithIds.put(R.id.cardViewContent, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
        sViewsWithIds.put(R.id.group_new_search, 19);
        sViewsWithIds.put(R.id.group_search_result, 20);
        sViewsWithIds.put(R.id.group_not_found, 21);
        sViewsWithIds.put(R.id.group_loading, 22);
    }

    public CardSearchBinding(View root) {
        this(root, mapBindings(null, root, 23, sIncludes, sViewsWithIds));
    }

    private CardSearchBinding(View root, Object[] bindings) {
        // The included bindings are taken from slots 9, 8, 10 and 7 in the order the superclass
        // constructor takes them. Casting a slot to the wrong binding type would throw
        // ClassCastException.
        super(null, root, (FabCardBinding) bindings[9], (TrainInfoCardBinding) bindings[8], (TrainRoutesCardBindingBase) bindings[10], (ButtonBarBinding) bindings[7]);
        this.mDirtyFlags = -1;
        // The search card and the loading view are plain includes: their required children are checked here.
        Object searchCard = bindings[4];
        searchCheck:
        if (searchCard != null) {
            View searchView = (View) searchCard;
            // missingId always names the next child to be checked, so on failure the message names
            // the first missing one. For example, with the button present but the edit text
            // absent, it names et_search_train.
            int missingId = R.id.btn_search_train;
            if ((Button) ViewBindings.findChildViewById(searchView, R.id.btn_search_train) != null) {
                missingId = R.id.et_search_train;
                if ((EditText) ViewBindings.findChildViewById(searchView, R.id.et_search_train) != null) {
                    missingId = R.id.tv_train_number_card_searc;
                    if ((TextView) ViewBindings.findChildViewById(searchView, R.id.tv_train_number_card_searc) != null) {
                        ConstraintLayout searchLayout = (ConstraintLayout) searchView;
                        // All three children were found, so this leaves the labeled block without
                        // throwing.
                        break searchCheck;
                    }
                }
            }
            String resourceName = searchView.getResources().getResourceName(missingId);
            // Throws NullPointerException with the resource name of the missing view, so the
            // binding is never built.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        Object loadingView = bindings[6];
        loadingCheck:
        if (loadingView != null) {
            View loadingRoot = (View) loadingView;
            ConstraintLayout loadingLayout = (ConstraintLayout) loadingRoot;
            int missingId = R.id.pbLoading;
            if ((ProgressBar) ViewBindings.findChildViewById(loadingRoot, R.id.pbLoading) != null) {
                missingId = R.id.tv_loading;
                if ((TextView) ViewBindings.findChildViewById(loadingRoot, R.id.tv_loading) != null) {
                    break loadingCheck;
                }
            }
            String resourceName = loadingRoot.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        Object header = bindings[5];
        // The header list slot may be absent; when it is present, it is bound through
        // RecyclerHeadBinding.
        if (header != null) {
            RecyclerHeadBinding.bind((View) header);
        }
        // Each included binding that exists is linked to this one as its container, so its rebinds
        // follow this binding's passes.
        if (this.firstPanel != null) {
            setContainedBinding(this.firstPanel);
        }
        if (this.secondPanel != null) {
            setContainedBinding(this.secondPanel);
        }
        if (this.thirdPanel != null) {
            setContainedBinding(this.thirdPanel);
        }
        ((ScrollView) bindings[0]).setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        ((LinearLayout) bindings[2]).setTag((Object) null);
        ((LinearLayout) bindings[3]).setTag((Object) null);
        if (this.fourthPanel != null) {
            setContainedBinding(this.fourthPanel);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Assumes all four included bindings exist, and returns true at the first child with
        // pending work.
        if (this.fourthPanel.hasPendingBindings()) {
            return true;
        }
        if (this.secondPanel.hasPendingBindings()) {
            return true;
        }
        if (this.firstPanel.hasPendingBindings()) {
            return true;
        }
        if (this.thirdPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 marks a full invalidation. Each child is invalidated too, so the whole card tree
            // is redrawn in one pass.
            this.mDirtyFlags = 32;
        }
        this.fourthPanel.invalidateAll();
        this.secondPanel.invalidateAll();
        this.firstPanel.invalidateAll();
        this.thirdPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 48 covers bits 16 and 32, so a full invalidation (32) resets firstPanel's detail and
        // secondPanel's item to null.
        if ((dirtyFlags & 48) != 0) {
            this.firstPanel.setDetail(null);
            this.secondPanel.setItem(null);
        }
        // Runs the children's pending bindings now, inside this pass, in the same order used by
        // hasPendingBindings.
        executeBindingsOn(this.fourthPanel);
        executeBindingsOn(this.secondPanel);
        executeBindingsOn(this.firstPanel);
        executeBindingsOn(this.thirdPanel);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted, so every id reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no field change calls for a rebind.
        return false;
    }
}
