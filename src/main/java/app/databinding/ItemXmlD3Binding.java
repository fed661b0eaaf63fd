/*
 * Binds one timetable row: a root LinearLayout with three horizontal scroll areas, several inner
 * layouts and an included station row. The setters store a station item, a callbacks object or a
 * view model and mark a dirty bit. executeBindings() snapshots and clears the bits, hands each
 * value to the included row under the row's own bit, fills or toggles this row's views through
 * RowViewBindings, and then runs the row's pending bindings at once. invalidateAll() marks both
 * this binding and the row fully dirty, and hasPendingBindings() checks both.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import app.stations.RowViewBindings;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;

/**
 * Bits: 2 is the spo view model, 4 the cargo item, 8 the train item, 0x10 the xml view model, and
 * 0x20 is set by invalidateAll().
 */
public final class ItemXmlD3Binding extends ResultBaseBinding {
    /**
     * There are ten slots, and only slot 0 has an include: the station row that fills slot 9.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(10);
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final HorizontalScrollView scrollStart;
    public final HorizontalScrollView scrollMiddle;
    public final HorizontalScrollView scrollEnd;

    // The row's layouts under the names this class binds them by.
    private final LinearLayout stateLayout = cardOffers;
    /**
     * Instance initializers run right after super(...) returns, so each of these copies a layout
     * that the superclass constructor has already stored.
     */
    private final LinearLayout contentStart = cardRoutes;
    private final LinearLayout contentEnd = cardItems;
    private final LinearLayout rowStart = cardStops;
    private final LinearLayout rowEnd = cardSummary;

    static {
        // Slot 0 is the root, and its single include fills slot 9 with the row binding.
        includedLayouts.setIncludes(0, new String[]{"item_station_in_xml_d3_without_km_col_6"}, new int[]{9}, new int[]{R.layout.item_station_in_xml_d3_without_km_col_6});
    }

    public ItemXmlD3Binding(View view) {
        this(view, mapBindings(null, view, 10, includedLayouts, null));
    }

    private ItemXmlD3Binding(View view, Object[] bindings) {
        // Slots 5, 1, 8, 3 and 7 go to the superclass in this order. Slots 0, 2, 4 and 6 are kept
        // by this class below.
        super(null, view, (AbstractTrainRowBinding) bindings[9],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[7]);
        // -1 is replaced with 0x20 when invalidateAll() runs at the end of the constructor.
        this.dirtyFlags = -1L;
        // headerBinding is the slot 9 row. executeBindings() casts it to StationRowBinding, so that concrete type
        // is required there.
        ViewDataBinding abstractTrainRowBinding = this.headerBinding;
        if (abstractTrainRowBinding != null) {
            setContainedBinding(abstractTrainRowBinding);
        }
        this.stateLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollStart = (HorizontalScrollView) bindings[2];
        this.scrollStart.setTag(null);
        this.scrollMiddle = (HorizontalScrollView) bindings[4];
        this.scrollMiddle.setTag(null);
        this.scrollEnd = (HorizontalScrollView) bindings[6];
        this.scrollEnd.setTag(null);
        this.contentStart.setTag(null);
        this.contentEnd.setTag(null);
        this.rowStart.setTag(null);
        this.rowEnd.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are read after the flags are cleared. A setter that runs in between marks its
        // bit again, which triggers another pass.
        StationItem cargoItem = this.mCargoItem;
        DetailCallbacks trainItem = this.mTrainItem;
        XmlFragmentViewModel xmlViewModel = this.mXmlViewModel;
        // Every mask includes 0x20, so the first pass after invalidateAll() runs every block. Example:
        // setTrainItem alone sets 8, so only the 0x28 action block runs.
        long contentMask = 0x26L & flags;
        long actionMask = 0x28L & flags;
        long viewModelMask = 0x30L & flags;
        // 0x24 means the cargo bit (4) or invalidateAll() (0x20). The row receives cargoItem under its own bit
        // 1.
        if ((flags & 0x24L) != 0L) {
            StationRowBinding row = (StationRowBinding) this.headerBinding;
            row.rowModel = cargoItem;
            synchronized (row) {
                // The bit is set under the row's lock, so it cannot be lost if the row clears its
                // own flags at the same moment.
                row.dirtyFlags |= 1L;
            }
            row.notifyChange();
            row.requestRebind();
            // The cargo item also drives the notes, the root and middle backgrounds and both
            // precaution lists in this row's own layouts.
            RowViewBindings.fillNotes(this.stateLayout, cargoItem);
            RowViewBindings.setStationBackground(this.rootLayout, cargoItem);
            RowViewBindings.setRailBackground(this.scrollMiddle, cargoItem);
            RowViewBindings.fillPrecautions(this.rowStart, cargoItem);
            RowViewBindings.fillPrecautions(this.rowEnd, cargoItem);
        }
        // Bit 0x10 or 0x20: the view model goes to the row under the row's bit 4.
        if (viewModelMask != 0L) {
            StationRowBinding row = (StationRowBinding) this.headerBinding;
            row.fragmentViewModel = xmlViewModel;
            synchronized (row) {
                row.dirtyFlags |= 4L;
            }
            row.notifyChange();
            row.requestRebind();
        }
        // Bit 8 or 0x20: the callbacks go to the row under its bit 2. The start and end views are
        // then shown or hidden in pairs through setVisibleIfAsc and setVisibleIfDsc.
        if (actionMask != 0L) {
            StationRowBinding row = (StationRowBinding) this.headerBinding;
            row.rowCallback = trainItem;
            synchronized (row) {
                row.dirtyFlags |= 2L;
            }
            row.notifyChange();
            row.requestRebind();
            RowViewBindings.setVisibleIfAsc(this.scrollStart, trainItem);
            RowViewBindings.setVisibleIfDsc(this.scrollEnd, trainItem);
            RowViewBindings.setVisibleIfAsc(this.contentStart, trainItem);
            RowViewBindings.setVisibleIfDsc(this.contentEnd, trainItem);
        }
        // contentMask also includes bit 2. setSpoViewModel() alone therefore runs only this block,
        // refilling both content layouts from the current cargo item.
        if (contentMask != 0L) {
            RowViewBindings.fillSpoLayout(this.contentStart, cargoItem);
            RowViewBindings.fillSpoLayout(this.contentEnd, cargoItem);
        }
        // The row runs now, so the values handed to it above reach its views in this same pass.
        this.headerBinding.executePendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings(), so the next pass runs every block.
            this.dirtyFlags = 32L;
        }
        // The row is marked fully dirty too, so the next pass rebinds all of it.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row counts as pending for this binding.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setTrainItem(DetailCallbacks xmlActionState) {
        // The value is stored before its bit is marked, so the next executeBindings() reads the new value.
        this.mTrainItem = xmlActionState;
        synchronized (this) {
           dirtyFlags |= 8;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setCargoItem(StationItem xmlStateHolder) {
        // The item is stored before bit 4 is set, so the next pass reads the new value.
        this.mCargoItem = xmlStateHolder;
        synchronized (this) {
           dirtyFlags |= 4 ;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setXmlViewModel(XmlFragmentViewModel xmlFragmentViewModel) {
        // The view model is stored before bit 0x10 is set, so the next pass reads the new value.
        this.mXmlViewModel = xmlFragmentViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSpoViewModel(SPOXMLViewModel sPOXMLViewModel) {
        synchronized (this) {
            dirtyFlags |= 0x2;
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
