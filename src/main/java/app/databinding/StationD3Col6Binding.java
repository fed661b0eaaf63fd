/*
 * Binding for a six-column station row that feeds three inputs into an included row binding and
 * into helper calls on its own scroll views and linear layouts: a station item, a detail-callback
 * object and a fragment view model. Each typed setter stores a value, sets one dirty bit (stations
 * 2, callbacks 4, view model 16) and requests a rebind. executeBindings then copies each changed
 * value into the child, marks the child's matching bit and runs the child's pending work before
 * returning. invalidateAll sets bit 32, which every mask in executeBindings includes, so a full
 * refresh redoes all three blocks.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import app.stations.RowViewBindings;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;

public final class StationD3Col6Binding extends StationListBinding {
    public static final IncludedLayouts includes;
    public long dirtyFlags = -1;
    public final HorizontalScrollView scrollOne;
    public final HorizontalScrollView scrollTwo;
    public final HorizontalScrollView scrollThree;

    // The row's include and layouts under the names this class binds them by.
    private final BaseRowBinding childBinding = includedLayout;
    private final LinearLayout linearOne = stationsContainer;
    private final LinearLayout linearTwo = cautionsContainer;
    private final LinearLayout linearThree = arrivalContainer;

    public StationD3Col6Binding(View view) {
        this(view, mapBindings(null, view, 8, includes, null));
    }

    // Views are mapped once and indexed by their binding position
    private StationD3Col6Binding(View view, Object[] iArr) {
        super(null, view,
                (BaseRowBinding) iArr[7],
                (LinearLayout) iArr[4],
                (LinearLayout) iArr[2],
                (LinearLayout) iArr[6]);
        ViewDataBinding viewDataBindingBase = this.childBinding;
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
        // Replaces the initial -1 with 32, so the first pass treats every input as changed.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StationItem xmlStateHolder = this.listItem;
        DetailCallbacks xmlActionState = this.itemData;
        XmlFragmentViewModel xmlFragmentViewModel = this.viewModel;
        // Each mask pairs one input bit with the full-refresh bit 32: 36 for callbacks, 48 for the
        // view model and 34 for the station item. For example, after only setCautions, j is 4, so
        // just the callbacks block runs.
        long j3 = 36 & j;
        long j4 = j & 48;
        if ((j & 34) != 0) {
            // The cast assumes the included row is a TrainRowBinding; any other type throws
            // ClassCastException here.
            TrainRowBinding baseRowBinding = (TrainRowBinding) this.childBinding;
            baseRowBinding.rowModel = xmlStateHolder;
            synchronized (baseRowBinding) {
                baseRowBinding.dirtyFlags |= 1;
            }
            baseRowBinding.notifyChange();
            baseRowBinding.requestRebind();
            RowViewBindings.fillNotes(this.linearOne, xmlStateHolder);
            RowViewBindings.setRailBackground(this.scrollTwo, xmlStateHolder);
            RowViewBindings.fillPrecautions(this.linearTwo, xmlStateHolder);
            RowViewBindings.fillPrecautions(this.linearThree, xmlStateHolder);
        }
        if (j4 != 0) {
            TrainRowBinding baseRowBinding2 = (TrainRowBinding) this.childBinding;
            baseRowBinding2.fragmentViewModel = xmlFragmentViewModel;
            synchronized (baseRowBinding2) {
                baseRowBinding2.dirtyFlags |= 4;
            }
            baseRowBinding2.notifyChange();
            baseRowBinding2.requestRebind();
        }
        if (j3 != 0) {
            TrainRowBinding baseRowBinding3 = (TrainRowBinding) this.childBinding;
            baseRowBinding3.rowCallback = xmlActionState;
            synchronized (baseRowBinding3) {
                baseRowBinding3.dirtyFlags |= 2;
            }
            baseRowBinding3.notifyChange();
            baseRowBinding3.requestRebind();
            RowViewBindings.setVisibleIfAsc(this.scrollOne, xmlActionState);
            RowViewBindings.setVisibleIfDsc(this.scrollThree, xmlActionState);
        }
        // Running the child's work now updates the row's included part in the same pass as the
        // surrounding views.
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
        // Invalidating the child as well keeps hasPendingBindings true through either branch until
        // both have run.
        this.childBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setCautions(DetailCallbacks cautions) {
        this.itemData = cautions;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setStations(StationItem stations) {
        this.listItem = stations;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setFragmentViewModel(XmlFragmentViewModel xmlFragmentViewModel) {
        this.viewModel = xmlFragmentViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        this.notifyChange();
        this.requestRebind();
    }

    static {
        IncludedLayouts bindingConfig = new IncludedLayouts(8);
        includes = bindingConfig;
        bindingConfig.setIncludes(0, new String[]{"item_station_in_xml_d3_col_6"}, new int[]{7}, new int[]{R.layout.item_station_in_xml_d3_col_6});
    }

    /**
     * Variables are accepted only through the typed setters; setVariable reports every id as
     * unhandled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
