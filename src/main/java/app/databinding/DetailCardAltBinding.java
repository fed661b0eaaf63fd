/*
 * Binds a train record to a card with five text views and two floating action buttons. A long of
 * dirty bits decides when the texts are rewritten. setDetail stores the record and sets bit 1, and
 * invalidateAll sets bit 2; both then ask for a rebind. executeBindings later takes and clears the
 * bits under the lock and copies five formatted values from the record into the views. The public
 * constructor maps the view tree into a 21-slot array, and the private one casts that array into
 * the base class's fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.numeric.BitNumber;
import app.evmerio.TrainInfo;
import cz.melterel.etd.evmerio.R;

public final class DetailCardAltBinding extends FabCardBinding {
    /**
     * The static block gives ids to slots 7 to 20. Slots 0 to 6, which the private constructor
     * casts to the card, inner layout and text views, have no entry here.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Starts at -1 so every bit is set, and the first executeBindings rewrites all five texts even
     * if setDetail was never called.
     */
    public long dirtyFlags = -1L;

    public DetailCardAltBinding(View root) {
        this(root, mapBindings(null, root, 21, null, viewIndexes));
    }

    private DetailCardAltBinding(View root, Object[] bindings) {
        // Slot 0 is the card and slots 18 and 19 are the two buttons. Slots 6, 3, 4, 2 and 5 are
        // the text views in the base class's parameter order, and slot 1 is only cleared below.
        super(null, root, (CardView) bindings[0], (FloatingActionButton) bindings[18], (FloatingActionButton) bindings[19], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5]);
        // The included header is bound only to validate its views
        Object header = bindings[7];
        if (header != null) {
            TrainCardHeaderBinding.bind((View) header);
        }
        ((CardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.unitText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The bits are read and zeroed in one locked step. A setDetail on another thread during
        // the rewrite therefore leaves bit 1 set for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TrainInfo searchViewModel = this.mDetail;
        String departureTime = null;
        String arrivalTime = null;
        String ident = null;
        String traktionText = null;
        String operatorText = null;

        // Mask 3 matches bit 1 from setDetail and bit 2 from invalidateAll. With a null record,
        // all five strings stay null.
        if ((dirtyFlags & 3L) != 0L && searchViewModel != null) {
            departureTime = searchViewModel.formatDepartTime();
            arrivalTime = searchViewModel.formatArrivTime();
            ident = searchViewModel.getPaIdent();
            traktionText = searchViewModel.getVia();
            operatorText = searchViewModel.getDestination();
        }

        // This test does not require a record. A null record therefore writes null into every text
        // view instead of leaving the old values.
        if ((dirtyFlags & 3L) != 0L) {
            BitNumber.setTextIfChanged(this.titleText, operatorText);
            BitNumber.setTextIfChanged(this.valueText, departureTime);
            BitNumber.setTextIfChanged(this.subtitleText, ident);
            BitNumber.setTextIfChanged(this.unitText, arrivalTime);
            BitNumber.setTextIfChanged(this.footerText, traktionText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes both mask 3 tests, so the next pass rewrites every text from the
            // current record.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setDetail(TrainInfo detail) {
        this.mDetail = detail;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.header, 7);
        viewIndexes.put(R.id.textView21, 8);
        viewIndexes.put(R.id.textView24, 9);
        viewIndexes.put(R.id.textView16, 10);
        viewIndexes.put(R.id.textView18, 11);
        viewIndexes.put(R.id.textView20, 12);
        viewIndexes.put(R.id.divider, 13);
        viewIndexes.put(R.id.divider2, 14);
        viewIndexes.put(R.id.divider3, 15);
        viewIndexes.put(R.id.divider5, 16);
        viewIndexes.put(R.id.divider6, 17);
        viewIndexes.put(R.id.fbOpenPdf, 18);
        viewIndexes.put(R.id.fbOpenXml, 19);
        viewIndexes.put(R.id.barrier, 20);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here; the record reaches this binding only through setDetail.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
