/*
 * Binding for a report dialog card, with a close button, a send-report button and the card view
 * passed through to ButtonCardBinding. It binds no variables and sets no listeners or text.
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings only clears
 * that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;

import cz.melterel.etd.evmerio.R;

public final class ReportDialogBinding extends ButtonCardBinding {
    
    public long dirtyFlags;
    
    /**
     * Slot numbers 1 to 6 for the header, a text view, a divider, the screenshot text and both
     * buttons; no constructor here uses this table.
     */
    public static final SparseIntArray DIALOG_VIEW_IDS = new SparseIntArray();
    
    static {
        DIALOG_VIEW_IDS.put(R.id.header, 1);
        DIALOG_VIEW_IDS.put(R.id.textView15, 2);
        DIALOG_VIEW_IDS.put(R.id.divider49, 3);
        DIALOG_VIEW_IDS.put(R.id.tv_screenshot, 4);
        DIALOG_VIEW_IDS.put(R.id.btnCloseNotification, 5);
        DIALOG_VIEW_IDS.put(R.id.btn_send_report, 6);
    }
    
    public ReportDialogBinding(Object references, View root, 
                               ImageButton closeButton, Button sendButton, 
                               CardView cardView) {
        super(references, root, closeButton, sendButton, cardView);
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value itself has no other effect: hasPendingBindings only tests for zero, and
            // executeBindings clears every bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so the dialog has nothing to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
