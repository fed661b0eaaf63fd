/*
 * Binds an SPO timetable row. The RowRailCross fills both precaution boxes and is passed to the
 * included binding, the view model also goes to the included binding, and the DetailCallbacks
 * state decides which horizontal scroll view is shown. Each setter stores its value, ORs one dirty
 * bit and requests a rebind. executeBindings then runs only the blocks whose masks match.
 * invalidateAll sets 0x20, which every mask contains, so a full rebind runs all the blocks.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import databinding.ViewDataBindingBase;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import app.model.rows.RowRailCross;
import app.model.rows.DetailCallbacks;
import app.stations.RowViewBindings;

public final class XmlFragmentBindingImpl extends XmlFragmentBinding2 {

	public static final IncludedLayouts sViewsWithIds;
	public long mDirtyFlags = -1L;
	public final HorizontalScrollView leftScroll;
	public final HorizontalScrollView rightScroll;

	static {
		sViewsWithIds = new IncludedLayouts(6);
		// The included item_spo_in_xml layout goes into slot 5 of the 6-slot array and becomes
		// includedItem.
		sViewsWithIds.setIncludes(0, new String[] { "item_spo_in_xml" }, new int[] { 5 }, new int[] { R.layout.item_spo_in_xml });
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		RowRailCross equalTo;
		DetailCallbacks xmlActionState;
		XmlFragmentViewModel model;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		equalTo = fileItem;
		xmlActionState = filterState;
		model = viewModel;
		// Example: setFileItem sets 0x2, and 0x2 & 0x22 is nonzero, so the row goes to the
		// included binding and both boxes are refilled. setViewModel's 0x10 skips this block and
		// matches only the next one.
		if ((dirtyFlags & 0x22L) != 0) {
			BrakeInfoBinding impl2 = (BrakeInfoBinding)includedItem;
			// The cast gives access to the included binding's fields; setting bit 0x1 and
			// invalidating it makes its next pass read the new row.
			impl2.mViewModel = equalTo;
			synchronized (impl2) {
				impl2.mDirtyFlags |= 0x1L;
			}
			impl2.notifyChange();
			impl2.invalidateAll();
			RowViewBindings.fillPrecautions(contentBox, equalTo);
			RowViewBindings.fillPrecautions(footerBox, equalTo);
		}
		if ((dirtyFlags & 0x30L) != 0) {
			BrakeInfoBinding impl = (BrakeInfoBinding)includedItem;
			impl.mFragmentVm = model;
			synchronized (impl) {
				impl.mDirtyFlags |= 0x4L;
			}
			impl.notifyChange();
			impl.invalidateAll();
		}
		if ((dirtyFlags & 0x28L) != 0) {
			// Null check on the included binding
			includedItem.getClass();
		}
		// Only a filterState change (0x4) or a full rebind updates the two scroll views, and both
		// receive the same state.
		if ((dirtyFlags & 0x24L) != 0) {
			RowViewBindings.setVisibleIfAsc(leftScroll, xmlActionState);
			RowViewBindings.setVisibleIfDsc(rightScroll, xmlActionState);
		}
		// Runs last so that the included binding sees the values handed to it above in this same
		// pass.
		includedItem.executePendingBindings();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (includedItem.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Replacing any pending bits with 0x20 alone is enough, because every block's mask
			// contains it.
			mDirtyFlags = 0x20L;
		}
		includedItem.invalidateAll();
		requestRebind();
	}

	public XmlFragmentBindingImpl(final View view) {
		this(view, ViewDataBindingBase.mapBindings(view, 6, sViewsWithIds, null));
	}

	private XmlFragmentBindingImpl(View view, Object[] bindings) {
		super(null, view, (XmlFragmentBinding3)bindings[5], (LinearLayout)bindings[2], (LinearLayout)bindings[4]);
		if (includedItem != null) {
			setContainedBinding(includedItem);
		}

		((LinearLayout)bindings[0]).setTag(null);

		this.leftScroll = (HorizontalScrollView)bindings[1];
		this.leftScroll.setTag(null);

		this.rightScroll = (HorizontalScrollView)bindings[3];
		this.rightScroll.setTag(null);

		this.contentBox.setTag(null);
		this.footerBox.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public final void setFilterState(DetailCallbacks filterState) {
		this.filterState = filterState;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyChange();

		requestRebind();
	}

	@Override
	public final void setFileItem(RowRailCross fileItem) {
		this.fileItem = fileItem;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyChange();

		requestRebind();
	}

	@Override
	public final void setViewModel(XmlFragmentViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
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
