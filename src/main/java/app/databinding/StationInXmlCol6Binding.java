/*
 * Binding for a six-column timetable row that pushes a station item, a detail-callback object and
 * a fragment view model into an included TimetableRowBinding and into the row's own scroll views
 * and linear layouts. Each setter stores its value, sets one dirty bit under this object's lock
 * (stations 2, cautions 4, view model 16) and asks for a rebind. executeBindings takes and clears
 * the bits, updates only the blocks whose mask matches, and finally runs the child's pending work.
 * A full invalidate sets bit 32, which all three masks contain.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import app.stations.RowViewBindings;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;

public final class StationInXmlCol6Binding extends StationInXmlBindingBase {
    public static final IncludedLayouts includes;
    public long dirtyFlags = -1;
    public final HorizontalScrollView scrollOne;
    public final HorizontalScrollView scrollTwo;
    public final HorizontalScrollView scrollThree;

    public StationInXmlCol6Binding(View view) {
        // Eight mapping slots and no id table: the root at 0, scroll views at 1, 3 and 5, linear
        // layouts at 2, 4 and 6, and the include at 7 as registered in the static block.
        this(view, mapBindings(view, 8, includes, null));
    }

    // Views are mapped once and indexed by their binding position
    private StationInXmlCol6Binding(View view, Object[] iArr) {
        super(null, view,
                (XmlFragmentBinding6) iArr[7],
                (LinearLayout) iArr[4],
                (LinearLayout) iArr[2],
                (LinearLayout) iArr[6]);
        // Registers the include as a contained binding when one was mapped.
        ViewDataBindingBase viewDataBindingBase = this.childBinding;
        if (viewDataBindingBase != null) {
            setContainedBinding(viewDataBindingBase);
        }
        this.linearOne.setTag(null);
        ((LinearLayout) iArr[0]).setTag(null);
        this.scrollOne = (HorizontalScrollView) iArr[1];
        this.scrollOne.setTag(null);
        this.scrollTwo = (HorizontalScrollView) iArr[3];
        this.scrollTwo.setTag(null);
        this.scrollThree = (HorizontalScrollView) iArr[5];
        this.scrollThree.setTag(null);
        this.linearTwo.setTag(null);
        this.linearThree.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StationItem xmlStateHolder = this.stations;
        DetailCallbacks xmlActionState = this.cautions;
        XmlFragmentViewModel xmlFragmentViewModel = this.viewModel;
        // For example, setStations alone gives j = 2, so j & 34 is nonzero while j3 and j4 are 0,
        // and only the station block runs. After invalidateAll, j = 32 and all three blocks run.
        long j3 = 36 & j;
        long j4 = j & 48;
        if ((j & 34) != 0) {
            // The cast requires the include to be a TimetableRowBinding at run time. The station
            // item goes into its headerModel and marks the child's bit 1.
            TimetableRowBinding timetableRowBinding = (TimetableRowBinding) this.childBinding;
            timetableRowBinding.headerModel = xmlStateHolder;
            synchronized (timetableRowBinding) {
                timetableRowBinding.dirtyFlags |= 1;
            }
            timetableRowBinding.notifyChange();
            timetableRowBinding.requestRebind();
            RowViewBindings.fillNotes(this.linearOne, xmlStateHolder);
            RowViewBindings.setRailBackground(this.scrollTwo, xmlStateHolder);
            RowViewBindings.fillPrecautions(this.linearTwo, xmlStateHolder);
            RowViewBindings.fillPrecautions(this.linearThree, xmlStateHolder);
        }
        if (j4 != 0) {
            TimetableRowBinding timetableRowBinding2 = (TimetableRowBinding) this.childBinding;
            // The view model goes to the child's viewModel with child bit 4; the callbacks below
            // go to dataModel with child bit 2.
            timetableRowBinding2.viewModel = xmlFragmentViewModel;
            synchronized (timetableRowBinding2) {
                timetableRowBinding2.dirtyFlags |= 4;
            }
            timetableRowBinding2.notifyChange();
            timetableRowBinding2.requestRebind();
        }
        if (j3 != 0) {
            TimetableRowBinding timetableRowBinding3 = (TimetableRowBinding) this.childBinding;
            timetableRowBinding3.dataModel = xmlActionState;
            synchronized (timetableRowBinding3) {
                timetableRowBinding3.dirtyFlags |= 2;
            }
            timetableRowBinding3.notifyChange();
            timetableRowBinding3.requestRebind();
            // The same callbacks are also passed to the helpers for the first and third scroll
            // views.
            RowViewBindings.setVisibleIfAsc(this.scrollOne, xmlActionState);
            RowViewBindings.setVisibleIfDsc(this.scrollThree, xmlActionState);
        }
        this.childBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.dirtyFlags != 0;
        }
        if (z || this.childBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        this.childBinding.invalidateAll();
        this.requestRebind();
    }

    static {
        IncludedLayouts bindingConfig = new IncludedLayouts(8);
        includes = bindingConfig;
        bindingConfig.setIncludes(0, new String[]{"item_station_in_xml_col_6"}, new int[]{7}, new int[]{R.layout.item_station_in_xml_col_6});
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setStations(StationItem stations) {
        this.stations = stations;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void setCautions(DetailCallbacks cautions) {
        this.cautions = cautions;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void setViewModel(XmlFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyChange();
        requestRebind();
    }
}
