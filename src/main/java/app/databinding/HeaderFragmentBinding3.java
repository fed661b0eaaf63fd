/*
 * Binds the header panel and its included next-station row. The text views and included binding
 * are passed to AbstractPanelBinding, and executeBindings copies the inherited panelModel's
 * abbreviation into value3. Pending state, invalidation and execution each cover this binding
 * first and then the included headerBinding, so the nested row is refreshed together with the
 * header.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cz.melterel.etd.evmerio.R;
import app.numeric.BitNumber;
import app.nightmode.ui.HeaderDataTemp;

public final class HeaderFragmentBinding3 extends AbstractPanelBinding {

    /**
     * Ten slots. The include at slot 2, inside the root at slot 0, inflates
     * fragment_header_next_station; viewIndexById places the remaining header views in slots 3 to
     * 9.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    public static final SparseIntArray viewIndexById;
    /**
     * Starts at 0, so a first refresh needs invalidateAll, which sets bit 4.
     */
    public long dirtyFlags;

    static {
        String[] nestedLayoutNames = {"fragment_header_next_station"};

        sIncludes.setIncludes(0, nestedLayoutNames, new int[]{2}, new int[]{R.layout.fragment_header_next_station});

        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.guideline_50_header_fragment, 3);
        viewIndexById.put(R.id.textClock, 4);
        viewIndexById.put(R.id.tv_delay_header_fragment, 5);
        viewIndexById.put(R.id.guideline_70_header_fragment, 6);
        viewIndexById.put(R.id.guideline_90_header_fragment, 7);
        viewIndexById.put(R.id.guideline_15_header_fragment, 8);
        viewIndexById.put(R.id.text_speed_fragment_header, 9);
    }

    public HeaderFragmentBinding3(Object dataBindingComponent, View root,
                                  RowBinding headerNextRow,
                                  TextView header1, TextView header2, TextView header3) {
        super(dataBindingComponent, root,
                headerNextRow,
                header1, header2, header3);
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside one lock, so an invalidateAll arriving after the
        // copy leaves a non-zero value for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String headerData = null;
        HeaderDataTemp headerDataTemp = this.panelModel;

        // Mask 6 covers bits 2 and 4. After invalidateAll the flags are 4, and 4 & 6 = 4, so the
        // abbreviation is written; a null panelModel writes null to value3.
        long dirtyFlagsMask = dirtyFlags & 6;
        if (dirtyFlagsMask != 0) {

            if (headerDataTemp != null) {
                headerData = headerDataTemp.abbreviation;
            }
        }

        if ((dirtyFlags & 6) != 0) {
            BitNumber.setTextIfChanged(this.value3, headerData);
        }
        // The included binding is executed on every pass, whatever this binding's own flags are.
        this.headerBinding.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The header also counts as pending while only the included row has work left.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // The nested row is invalidated before the rebind request, so the coming pass refreshes
        // both.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
