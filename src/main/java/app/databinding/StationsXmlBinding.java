/*
 * Binds one timetable station row: a root LinearLayout with an included info row, three horizontal
 * scrolls and five panels. setTrainInfo, setBrakeInfo and setViewModel store their value and set
 * dirty bits 4, 8 and 16, while setSpoViewModel only sets bit 2. executeBindings takes and clears
 * the bits, then runs only the update groups whose mask meets them. It passes the relevant values
 * into the included row and finally runs that row's own pending work.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import app.stations.RowViewBindings;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

public final class StationsXmlBinding extends LinearPanelBinding {
    public static final IncludedLayouts includes;
    // Bits: 2 SPO view model, 4 train info, 8 brake info, 16 view model, 32 full rebind
    public long dirtyFlags = -1;
    public final HorizontalScrollView arrivalScroll;
    public final HorizontalScrollView departureScroll;
    public final LinearLayout rowLayout;
    public final HorizontalScrollView speedScroll;

    public StationsXmlBinding(View root) {
        // Ten slots; the include table puts the included row in slot 9, and no id table is used.
        this(root, mapBindings(null, root, 10, includes, null));
    }

    private StationsXmlBinding(View root, Object[] bindings) {
        // Slots 1, 3, 5, 7 and 8 are the five panels handed to the base class. Slots 0, 2, 4 and 6
        // are the row and the three scrolls assigned below.
        super(null, root, (RowInfoBinding) bindings[9],
                (LinearLayout) bindings[5], (LinearLayout) bindings[1],
                (LinearLayout) bindings[8], (LinearLayout) bindings[3],
                (LinearLayout) bindings[7]);

        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }

        this.panelTop.setTag(null);

        this.rowLayout = (LinearLayout) bindings[0];
        this.rowLayout.setTag(null);

        this.arrivalScroll = (HorizontalScrollView) bindings[2];
        this.arrivalScroll.setTag(null);
        this.departureScroll = (HorizontalScrollView) bindings[4];
        this.departureScroll.setTag(null);
        this.speedScroll = (HorizontalScrollView) bindings[6];
        this.speedScroll.setTag(null);

        this.panelMiddle.setTag(null);
        this.panelBottom.setTag(null);
        this.panelLeft.setTag(null);
        this.panelRight.setTag(null);

        setRootTag(root);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each field is read once after the bits are cleared, so every update in this pass uses
        // the same object even if a setter runs meanwhile.
        StationItem stateHolder = this.trainInfo;
        DetailCallbacks actionState = this.brakeInfo;
        XmlFragmentViewModel viewModel = this.viewModel;

        // 36 is bit 4 plus bit 32. A new train info or a full rebind refreshes the included row's
        // train info and the notes, backgrounds and precautions built from it.
        if ((dirtyFlags & 36L) != 0L) {
            ((TrainInfoRowBinding) this.headerBinding).setTrainInfo(stateHolder);
            RowViewBindings.fillNotes(this.panelTop, stateHolder);
            RowViewBindings.setStationBackground(this.rowLayout, stateHolder);
            RowViewBindings.setRailBackground(this.departureScroll, stateHolder);
            RowViewBindings.fillPrecautions(this.panelLeft, stateHolder);
            RowViewBindings.fillPrecautions(this.panelRight, stateHolder);
        }

        // 48 is bit 16 plus bit 32, so only a new view model or a full rebind reaches the included
        // row here.
        if ((dirtyFlags & 48L) != 0L) {
            ((TrainInfoRowBinding) this.headerBinding).setViewModel(viewModel);
        }

        // 40 is bit 8 plus bit 32. The brake info decides, through the ascending and descending
        // helpers, which scroll and which panel of each pair is shown.
        if ((dirtyFlags & 40L) != 0L) {
            ((TrainInfoRowBinding) this.headerBinding).setBrakeInfo(actionState);
            RowViewBindings.setVisibleIfAsc(this.arrivalScroll, actionState);
            RowViewBindings.setVisibleIfDsc(this.speedScroll, actionState);
            RowViewBindings.setVisibleIfAsc(this.panelMiddle, actionState);
            RowViewBindings.setVisibleIfDsc(this.panelBottom, actionState);
        }

        // 38 is bits 2, 4 and 32, so setSpoViewModel refills the two panels from the current train
        // info. Example: after only setTrainInfo the bits are 4, so this group and the 36 group
        // run while the 48 and 40 groups are skipped.
        if ((dirtyFlags & 38L) != 0L) {
            RowViewBindings.fillSpoLayout(this.panelMiddle, stateHolder);
            RowViewBindings.fillSpoLayout(this.panelBottom, stateHolder);
        }

        // Runs last, so the included row applies the values passed to it earlier in this same
        // pass.
        this.headerBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask above includes 32, so this value alone makes the next pass run all four
            // groups.
            this.dirtyFlags = 32L;
        }
        // The included row is invalidated too, so its own views are rewritten on the next pass.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setBrakeInfo(DetailCallbacks brakeInfo) {
        this.brakeInfo = brakeInfo;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTrainInfo(StationItem trainInfo) {
        this.trainInfo = trainInfo;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setViewModel(XmlFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSpoViewModel(SPOXMLViewModel spoViewModel) {
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    static {
        includes = new IncludedLayouts(10);
        // Index 0, the root, includes one layout whose binding is placed in slot 9.
        includes.setIncludes(0, new String[]{"item_station_in_xml_without_km_col6"}, new int[]{9}, new int[]{R.layout.item_station_in_xml_without_km_col6});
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
