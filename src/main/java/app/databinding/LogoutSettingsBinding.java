/*
 * Binding for the logout settings card. viewIndexById lists its layout views, and the constructor
 * passes the button and card to AbstractCardBinding. invalidateAll sets flag 1 and requests a
 * rebind; executeBindings writes nothing to the views and only clears the flag, which makes
 * hasPendingBindings false again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import cz.melterel.etd.evmerio.R;

public final class LogoutSettingsBinding extends AbstractCardBinding {

    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Starts at 0, so nothing is pending until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    static {
        viewIndexById.put(R.id.tv_settings_logout, 1);
        viewIndexById.put(R.id.btnLogOut, 2);
        viewIndexById.put(R.id.tvSettingHeader, 3);
        viewIndexById.put(R.id.gl_setting_day_night_vertical_50, 4);
        viewIndexById.put(R.id.gl_setting_day_night_mode_1, 5);
        viewIndexById.put(R.id.gl_setting_day_night_mode_2, 6);
    }

    public LogoutSettingsBinding(Object obj, View view, Button button, CardView cardView) {
        super(obj, view, button, cardView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with the locked write in invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so no data variable reaches this card through it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
