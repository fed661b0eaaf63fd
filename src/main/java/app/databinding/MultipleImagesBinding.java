/*
 * Binds a row's state model, event callbacks and fragment view model onto two horizontal scroll
 * views, two containers and an included toolbar binding. Each setter stores its value, sets its
 * own dirty bit (state 2, event 4, view model 0x10) and requests a rebind; invalidateAll sets 0x20
 * and also invalidates the toolbar. executeBindings snapshots and clears the bits, pushes the
 * state and view model into the toolbar binding, calls RowViewBindings.fillPrecautions on both
 * containers and passes the callbacks to setVisibleIfAsc and setVisibleIfDsc for the scroll views.
 * It then runs the toolbar's pending bindings in the same pass.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import databinding.ViewDataBindingBase;
import app.stations.RowViewBindings;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import app.model.rows.RowRailCross;
import app.model.rows.DetailCallbacks;

public final class MultipleImagesBinding extends XmlFragmentBinding10 {

    /**
     * One include, registered at index 0: the layout item_ttp_multiple_images fills slot 5 of the
     * six slots.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(6);
    static {
        String[] names = { "item_ttp_multiple_images"};
        int[] ids = { R.layout.item_ttp_multiple_images };
        includes.setIncludes(0, names, new int[]{5}, ids);
    }

    public long dirtyFlags = -1L;

    public final HorizontalScrollView scrollPrimary;

    public final HorizontalScrollView scrollSecondary;

    public MultipleImagesBinding(View rootView) {

        // No id table is passed; slot 5 holds the included toolbar binding, slots 2 and 4 go to
        // the base class as LinearLayouts, and slots 1 and 3 are the scroll views.
        this(rootView, mapBindings(null, rootView, 6, includes, null));
    }

    private MultipleImagesBinding(View rootView, Object[] bindings) {

        super(
                null,
                rootView,
                (XmlFragmentBaseBinding) bindings[5],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[4]
        );


        ViewDataBindingBase toolbarBinding = this.toolbarBinding;
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        this.scrollPrimary = (HorizontalScrollView) bindings[1];
        this.scrollPrimary.setTag(null);
        this.scrollSecondary = (HorizontalScrollView) bindings[3];
        this.scrollSecondary.setTag((Object)null);
        this.topContainer.setTag((Object)null);
        this.bottomContainer.setTag((Object)null);

        setRootTag(rootView);
        // Sets the 0x20 bit, so the first executeBindings runs every branch below.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RowRailCross mStateModel =  this.stateModel;
        DetailCallbacks mEventModel = this.eventModel;
        XmlFragmentViewModel mViewModel = this.viewModel;
        // Every mask includes 0x20, so a full invalidate runs every branch; after only
        // setEventModel the flags are 4, so eventFlags is 4, the other masks give 0 and only the
        // scroll visibility is updated.
        long eventFlags = dirtyFlags & 0x24;
        long toolbarFlags = dirtyFlags & 0x28;
        long viewModelFlags = dirtyFlags & 0x30;
        // The toolbar's field and its dirty bit are set under the toolbar's own lock before
        // notifyChange and requestRebind, the same steps this class's setters follow.
        if((dirtyFlags & 0x22) != 0L) {
            ((XmlFragmentBinding8)this.toolbarBinding).mItem = mStateModel;
            synchronized (((XmlFragmentBinding8)this.toolbarBinding)){
                ((XmlFragmentBinding8)this.toolbarBinding).mDirtyFlags |= 1L;
            }
            ((XmlFragmentBinding8)this.toolbarBinding).notifyChange();
            ((XmlFragmentBinding8)this.toolbarBinding).requestRebind();
            RowViewBindings.fillPrecautions(this.topContainer, mStateModel);
            RowViewBindings.fillPrecautions(this.bottomContainer, mStateModel);
        }

        if(viewModelFlags != 0L) {
            ((XmlFragmentBinding8)this.toolbarBinding).mViewModel = mViewModel;
            synchronized (((XmlFragmentBinding8)this.toolbarBinding)){
                ((XmlFragmentBinding8)this.toolbarBinding).mDirtyFlags |= 4L;
            }
            ((XmlFragmentBinding8)this.toolbarBinding).notifyChange();
            ((XmlFragmentBinding8)this.toolbarBinding).requestRebind();
        }

        if(toolbarFlags != 0L) {
            this.toolbarBinding.getClass();
        }

        if(eventFlags != 0L) {
            RowViewBindings.setVisibleIfAsc(this.scrollPrimary, mEventModel);
            RowViewBindings.setVisibleIfDsc(this.scrollSecondary, mEventModel);
        }

        // Runs on every pass and comes last, so values pushed into the toolbar above are applied
        // in this same pass rather than waiting for its own rebind.
        this.toolbarBinding.executePendingBindings();
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Also pending while the included toolbar has pending bindings, even when this binding's
        // flags are 0.
        if (this.toolbarBinding.hasPendingBindings()) {
                return true;
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending setter bits; 0x20 alone already selects every
            // branch.
            this.dirtyFlags = 32L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setStateModel(RowRailCross stateModel) {
        this.stateModel = stateModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setEventModel(DetailCallbacks eventModel) {
        this.eventModel = eventModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }


    @Override
    public final void setViewModel( XmlFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
