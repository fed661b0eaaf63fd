/*
 * Binding for a train information card that shows the destination, via and times of a TrainInfo in
 * four text views and hosts an included header binding. setItem stores the item, sets dirty bit 2
 * and requests a rebind; invalidateAll sets bit 4 and also invalidates the include.
 * executeBindings reacts when either bit is set, reads the four strings from the item, and then
 * runs the include's pending work. The lifecycle owner is forwarded to the include as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import cz.melterel.etd.evmerio.R;
import app.numeric.BitNumber;
import app.evmerio.TrainInfo;

public final class TrainInfoHeaderBinding extends TrainInfoCardBinding {
    public static final IncludedLayouts includes;
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIds;

    public TrainInfoHeaderBinding(View view) {
        // Eighteen slots: the CardView root at 0, an inner ConstraintLayout at 1 that owns the
        // include at 7, four text views at 2 to 5, and the viewIds entries at 6 and 8 to 17.
        this(view, mapBindings(null, view, 18, includes, viewIds));
    }

    // Views are mapped once and indexed by their binding position
    private TrainInfoHeaderBinding(View view, Object[] objArr) {
        super(null, view,
                (CardView) objArr[0],
                (DownloadStatusBinding) objArr[7],
                (RecyclerView) objArr[17],
                (TextView) objArr[5],
                (TextView) objArr[3],
                (TextView) objArr[2],
                (TextView) objArr[4]);
        View view2 = (View) objArr[15];
        View view3 = (View) objArr[16];
        Guideline guideline = (Guideline) objArr[9];
        Guideline guideline2 = (Guideline) objArr[13];
        Guideline guideline3 = (Guideline) objArr[14];
        Object obj = objArr[6];
        if (obj != null) {
            TrainCardHeaderBinding.bind((View) obj);
        }
        TextView textView = (TextView) objArr[10];
        TextView textView2 = (TextView) objArr[11];
        TextView textView3 = (TextView) objArr[12];
        TextView textView4 = (TextView) objArr[8];
        // After mapping, the tags of the root card, the inner layout and the four texts are
        // cleared.
        this.cardView.setTag(null);
        ViewDataBinding viewDataBindingBase = this.includedHeader;
        if (viewDataBindingBase != null) {
            setContainedBinding(viewDataBindingBase);
        }
        ((ConstraintLayout) objArr[1]).setTag(null);
        this.stationText.setTag(null);
        this.arrivalText.setTag(null);
        this.departureText.setTag(null);
        this.stayTimeText.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner b) {
        // Passing the same owner to the include ties both bindings to one lifecycle.
        super.setLifecycleOwner(b);
        this.includedHeader.setLifecycleOwner(b);
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrainInfo searchViewModel = this.item;
        // Mask 6 covers setItem's bit 2 and invalidateAll's bit 4. When that mask is set but item
        // is null, all four strings stay null, and the texts below are set to null.
        if ((j & 6) == 0 || searchViewModel == null) {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
        } else {
            str = searchViewModel.formatDepartTime();
            str2 = searchViewModel.formatArrivTime();
            str4 = searchViewModel.getVia();
            str3 = searchViewModel.getDestination();
        }
        // The mapping as written: destination into stationText, arrival time into arrivalText,
        // departure time into departureText, and getVia into stayTimeText.
        if ((j & 6) != 0) {
            BitNumber.setTextIfChanged(this.stationText, str3);
            BitNumber.setTextIfChanged(this.arrivalText, str2);
            BitNumber.setTextIfChanged(this.departureText, str);
            BitNumber.setTextIfChanged(this.stayTimeText, str4);
        }
        // This runs after the texts, so one pass updates both this card and its included header.
        this.includedHeader.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = this.dirtyFlags != 0;
        }
        if (z || this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops a pending bit 2. No update is lost, because mask 6 treats both
            // bits the same.
            this.dirtyFlags = 4;
        }
        this.includedHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setItem(TrainInfo item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyChange();
        this.requestRebind();
    }

    static {
        // The include is registered under slot 1, the inner layout, rather than under the root at
        // 0.
        IncludedLayouts bindingConfig = new IncludedLayouts(18);
        includes = bindingConfig;
        bindingConfig.setIncludes(1, new String[]{"header_documentation_card_train_info_with_vd"}, new int[]{7}, new int[]{R.layout.header_documentation_card_train_info_with_vd});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.header, 6);
        viewIds.put(R.id.textView21, 8);
        viewIds.put(R.id.guideline18, 9);
        viewIds.put(R.id.textView16, 10);
        viewIds.put(R.id.textView18, 11);
        viewIds.put(R.id.textView20, 12);
        viewIds.put(R.id.guideline19, 13);
        viewIds.put(R.id.guideline20, 14);
        viewIds.put(R.id.divider, 15);
        viewIds.put(R.id.divider3, 16);
        viewIds.put(R.id.rv_vd, 17);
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
