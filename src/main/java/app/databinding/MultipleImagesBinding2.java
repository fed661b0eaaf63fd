/*
 * Binds a timetable row made of an included child binding, two LinearLayout containers and a
 * horizontal scroll view. setImages and setViewModel each store a value and OR a dirty bit.
 * executeBindings clears the bits, pushes the images value and the view model into the included
 * binding (cast to FragmentBrakeBinding) and fills both containers from the images value. It ends
 * by flushing the included binding so the child updates in the same pass. hasPendingBindings
 * reports pending work in either binding.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.model.rows.RowRailCross;
import app.stations.RowViewBindings;

import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

public final class MultipleImagesBinding2 extends MultipleImagesBindingBase {
    /**
     * The include item_ttp_multiple_images_d3 sits under the root (slot 0) and lands in slot 4 of
     * the five-slot array. Slots 1 to 3 are containerFirst, the scroll view and containerSecond.
     */
    public static final IncludedLayouts sIncludes;
    public final HorizontalScrollView scrollView;
    public long mDirtyFlags = -1L;

    public MultipleImagesBinding2(View root) {
        this(root, ViewDataBindingBase.mapBindings(root, 5, sIncludes, null));
    }

    private MultipleImagesBinding2(View root, Object[] bindings) {
        super(null, root, (XmlFragmentBinding9) bindings[4], (LinearLayout) bindings[1], (LinearLayout) bindings[3]);
        if (layoutBinding != null) setContainedBinding(layoutBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        scrollView = (HorizontalScrollView) bindings[2];
        scrollView.setTag(null);
        containerFirst.setTag(null);
        containerSecond.setTag(null);
        setRootTag(root);

        // Replaces the initial -1 with 0x20, so the first pass runs every branch of
        // executeBindings.
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(5);
        String[] layoutTags = {"item_ttp_multiple_images_d3"};
        sIncludes.setIncludes(0, layoutTags, new int[]{4}, new int[]{R.layout.item_ttp_multiple_images_d3});
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RowRailCross filter = images;
        XmlFragmentViewModel viewModel = MultipleImagesBinding2.this.viewModel;
        // The bits are 0x2 from setImages, 0x10 from setViewModel and 0x20 from invalidateAll, and
        // each mask includes 0x20. For example, setImages alone leaves 0x2, so only the 0x22
        // branch runs.
        long bit3Counter = dirtyFlags & 0x24L;
        long bit4Counter = dirtyFlags & 0x28L;
        long bit5Counter = dirtyFlags & 0x30L;
        if ((dirtyFlags & 0x22L) != 0) {
            // The cast throws ClassCastException unless the included binding is a
            // FragmentBrakeBinding at run time. The child receives trainDetailState and its bit 1
            // before being invalidated.
            FragmentBrakeBinding included = (FragmentBrakeBinding) layoutBinding;
            included.trainDetailState = filter;
            synchronized (included) {
                included.mDirtyFlags |= 1L;
            }
            included.notifyChange();
            included.invalidateAll();

            RowViewBindings.fillPrecautions(containerFirst, filter);
            RowViewBindings.fillPrecautions(containerSecond, filter);
        }
        if (bit5Counter != 0) {
            FragmentBrakeBinding included = (FragmentBrakeBinding) layoutBinding;
            included.viewModel = viewModel;
            synchronized (included) {
                included.mDirtyFlags |= 8L;
            }
            included.notifyChange();
            included.invalidateAll();
        }
        if (bit4Counter != 0) {
            // fails fast when the included binding is missing
            layoutBinding.getClass();
        }
        if (bit3Counter != 0) {
            RowViewBindings.setVisibleIfDsc(scrollView, null);
        }
        // Runs after every field was pushed, so the child applies them all in one pass.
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
            mDirtyFlags = 32;
        }
        layoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setImages(RowRailCross images) {
        this.images = images;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void setViewModel(XmlFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyChange();
        super.requestRebind();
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
