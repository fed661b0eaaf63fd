/*
 * Binds a rail crossing row made of an included child binding, two containers and a scroll view.
 * Three setters store the filter, the callbacks and the view model, each ORing its own dirty bit.
 * executeBindings clears the bits and, for each set bit, copies the value into the included
 * binding (cast to BrakeDetailBinding) with a matching child dirty bit. It fills both containers
 * from the filter and sets the scroll view's visibility from the callbacks, then flushes the
 * child. Pending work in either binding counts for hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.model.rows.RailCrossItem;
import app.model.rows.DetailCallbacks;
import app.stations.RowViewBindings;

import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

public final class RailCrossingItemBinding extends XmlFragmentBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root, 1 containerFirst, 2 railScrollView, 3 containerSecond, 4 the
        // include item_ttp_rail_crossing_d3, and 5 composeView, which is mapped but not kept.
        sIncludes = new IncludedLayouts(6);
        String[] layoutTags = {"item_ttp_rail_crossing_d3"};
        sIncludes.setIncludes(0, layoutTags, new int[]{4}, new int[]{R.layout.item_ttp_rail_crossing_d3});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.composeView, 5);
    }

    public long mDirtyFlags = -1L;
    public final HorizontalScrollView railScrollView;

    public RailCrossingItemBinding(View root) {
        this(root, mapBindings(null, root, 6, sIncludes, sViewsWithIds));
    }

    private RailCrossingItemBinding(View root, Object[] bindings) {
        super(null, root, (BaseXmlFragmentBinding) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[3]);
        if (layoutBinding != null) setContainedBinding(layoutBinding);

        ((LinearLayout) bindings[0]).setTag((Object) null);
        railScrollView = (HorizontalScrollView) bindings[2];
        this.railScrollView.setTag((Object) null);
        this.containerFirst.setTag((Object) null);
        this.containerSecond.setTag((Object) null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RailCrossItem filter = mFilter;
        DetailCallbacks callbacks = mCallbacks;
        XmlFragmentViewModel viewModel = mViewModel;
        // The bits are 0x2 for the filter, 0x4 for the callbacks, 0x10 for the view model and 0x20
        // for invalidateAll. For example, setCallbacks alone gives 0x4, so only the 0x24 branch
        // runs; after invalidateAll all four branches run.
        long bit2Counter = dirtyFlags & 0x24L;
        long bit3Counter = dirtyFlags & 0x28L;
        long bit4Counter = dirtyFlags & 0x30L;
        if ((dirtyFlags & 0x22L) != 0) {
            // Parent bit 0x2 maps to child bit 1 (sideEffects), 0x10 to child bit 8 (viewModel)
            // and 0x4 to child bit 4 (detailState). The cast throws ClassCastException unless the
            // child is a BrakeDetailBinding.
            BrakeDetailBinding included = (BrakeDetailBinding) layoutBinding;
            included.sideEffects = filter;
            synchronized (included) {
                included.mDirtyFlags |= 1L;
            }
            included.notifyChange();
            included.requestRebind();

            RowViewBindings.fillPrecautions(this.containerFirst, filter);
            RowViewBindings.fillPrecautions(this.containerSecond, filter);
        }
        if (bit4Counter != 0) {
            BrakeDetailBinding included = (BrakeDetailBinding) layoutBinding;
            included.viewModel = viewModel;
            synchronized (included) {
                included.mDirtyFlags |= 8L;
            }
            included.notifyChange();
            included.requestRebind();
        }
        if (bit3Counter != 0) {
            // fails fast when the included binding is missing
            layoutBinding.getClass();
        }
        if (bit2Counter != 0) {
            BrakeDetailBinding included = (BrakeDetailBinding) layoutBinding;
            included.detailState = callbacks;
            synchronized (included) {
                included.mDirtyFlags |= 4L;
            }
            included.notifyChange();
            included.requestRebind();
            RowViewBindings.setVisibleIfDsc(railScrollView, callbacks);
        }
        // Flushes the child last, after all three fields may have been pushed, so it binds them
        // together.
        layoutBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;

        }
        return layoutBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 and drops any pending setter bits. Because 0x20 alone still selects
            // every branch, no stored value is left unbound.
            mDirtyFlags = 32;
        }
        layoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setCallbacks(DetailCallbacks callbacks) {
        mCallbacks = callbacks;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setFilter(RailCrossItem filter) {
        mFilter = filter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setViewModel(XmlFragmentViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables arrive only through the three typed setters; the generic path accepts none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
