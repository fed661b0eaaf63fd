package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import adapters.XmlBindingAdapters;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.spo.ui.viewmodel.SPOXMLViewModel;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import rows.XmlActionState;
import rows.XmlStateHolder;

/**
 * Bits: 2 is the spo view model, 4 the cargo item, 8 the train item, 0x10 the xml view model, and
 * 0x20 is set by Z().
 */
public final class ItemXmlD3Binding extends ResultBaseBinding {
    public static final E9.w_2 includedLayouts = new E9.w_2(10);
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final HorizontalScrollView scrollStart;
    public final HorizontalScrollView scrollMiddle;
    public final HorizontalScrollView scrollEnd;

    static {
        // Slot 9 is the included row layout, out of 10 slots, matching the count passed below.
        includedLayouts.c(0, new int[]{9}, new int[]{R.layout.item_station_in_xml_d3_without_km_col_6}, new String[]{"item_station_in_xml_d3_without_km_col_6"});
    }

    public ItemXmlD3Binding(View view) {
        this(view, S1.h_2.b0(view, 10, includedLayouts, null));
    }

    private ItemXmlD3Binding(View view, Object[] bindings) {
        super(null, view, (AbstractTrainRowBinding) bindings[9],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[7]);
        this.dirtyFlags = -1L;
        // headerBinding is the slot 9 row. U() casts it to TrainRowBinding, so that concrete type
        // is required there.
        S1.h_2 abstractTrainRowBinding = this.headerBinding;
        if (abstractTrainRowBinding != null) {
            abstractTrainRowBinding.Y = this;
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
        e0(view);
        Z();
    }

    @Override
    public final void U() {
        long flags;
        // Flags are read and cleared together under the lock, so a setter that runs during this
        // pass leaves its bit for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        XmlStateHolder cargoItem = this.cargoItem;
        XmlActionState trainItem = this.trainItem;
        XmlFragmentViewModel xmlViewModel = this.xmlViewModel;
        // Every mask includes 0x20, so the first pass after Z() runs every block. Example:
        // setTrainItem alone sets 8, so only the 0x28 action block runs.
        long contentMask = 0x26L & flags;
        long actionMask = 0x28L & flags;
        long viewModelMask = 0x30L & flags;
        // 0x24 means the cargo bit (4) or Z() (0x20). The row receives cargoItem under its own bit
        // 1.
        if ((flags & 0x24L) != 0L) {
            TrainRowBinding row = (TrainRowBinding) this.headerBinding;
            row.cargoItem = cargoItem;
            synchronized (row) {
                row.dirtyFlags |= 1L;
            }
            row.N();
            row.c0();
            XmlBindingAdapters.bindStateLayout(this.stateLayout, cargoItem);
            XmlBindingAdapters.bindRootLayout(this.rootLayout, cargoItem);
            XmlBindingAdapters.bindScrollView(this.scrollMiddle, cargoItem);
            XmlBindingAdapters.bindRowLayout(this.rowStart, cargoItem);
            XmlBindingAdapters.bindRowLayout(this.rowEnd, cargoItem);
        }
        // In the row, bit 4 marks the view model and bit 2, below, marks the train item.
        if (viewModelMask != 0L) {
            TrainRowBinding row = (TrainRowBinding) this.headerBinding;
            row.xmlViewModel = xmlViewModel;
            synchronized (row) {
                row.dirtyFlags |= 4L;
            }
            row.N();
            row.c0();
        }
        if (actionMask != 0L) {
            TrainRowBinding row = (TrainRowBinding) this.headerBinding;
            row.trainItem = trainItem;
            synchronized (row) {
                row.dirtyFlags |= 2L;
            }
            row.N();
            row.c0();
            XmlBindingAdapters.bindActionStart(this.scrollStart, trainItem);
            XmlBindingAdapters.bindActionEnd(this.scrollEnd, trainItem);
            XmlBindingAdapters.bindActionStart(this.contentStart, trainItem);
            XmlBindingAdapters.bindActionEnd(this.contentEnd, trainItem);
        }
        // The content layouts rebind on cargo changes and also on bit 2, which setSpoViewModel
        // sets.
        if (contentMask != 0L) {
            XmlBindingAdapters.bindContentLayout(this.contentStart, cargoItem);
            XmlBindingAdapters.bindContentLayout(this.contentEnd, cargoItem);
        }
        // Called last, after any new values have been pushed into the row.
        this.headerBinding.V();
    }

    @Override
    public final void Z() {
        synchronized (this) {
            // Replaces every bit, including the constructor's -1, with 0x20 alone.
            this.dirtyFlags = 32L;
        }
        this.headerBinding.Z();
        c0();
    }

    @Override
    public final boolean X() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.X()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setTrainItem(XmlActionState xmlActionState) {
        // The value is stored before its bit is marked, so the next U() reads the new value.
        this.trainItem = xmlActionState;
        synchronized (this) {
           dirtyFlags |= 8;
        }
        N();
        c0();
    }

    @Override
    public final void setCargoItem(XmlStateHolder xmlStateHolder) {
        this.cargoItem = xmlStateHolder;
        synchronized (this) {
           dirtyFlags |= 4 ;
        }
        N();
        c0();
    }

    @Override
    public final void setXmlViewModel(XmlFragmentViewModel xmlFragmentViewModel) {
        this.xmlViewModel = xmlFragmentViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        N();
        c0();
    }

    @Override
    public final void setSpoViewModel(SPOXMLViewModel sPOXMLViewModel) {
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        N();
        c0();
    }
}
