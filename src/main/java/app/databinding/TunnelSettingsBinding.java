/*
 * Binding for the tunnel settings card, whose radio group offers yes and no. viewIndexById lists
 * the layout views in slots 1 to 8, and the constructor passes the card view to CardBinding.
 * invalidateAll sets flag 1 and requests a rebind; executeBindings only clears the flag and writes
 * nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import cz.melterel.etd.evmerio.R;

public final class TunnelSettingsBinding extends CardBinding {

    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings stays false until invalidateAll.
     */
    public long dirtyFlags;

    static {
        viewIndexById.put(R.id.tv_settings_tunnel, 1);
        viewIndexById.put(R.id.rg_tunnel, 2);
        viewIndexById.put(R.id.rb_display_tunnel_yes, 3);
        viewIndexById.put(R.id.rb_display_tunnel_no, 4);
        viewIndexById.put(R.id.tvSettingHeader, 5);
        viewIndexById.put(R.id.gl_setting_day_night_vertical_50, 6);
        viewIndexById.put(R.id.gl_setting_day_night_mode_1, 7);
        viewIndexById.put(R.id.gl_setting_day_night_mode_2, 8);
    }

    public TunnelSettingsBinding(Object obj, View view, CardView cardView) {
        super(obj, view, cardView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with the locked write in invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 under the lock before requestRebind means the rebind sees pending work.
            this.dirtyFlags = 1L;
        }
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
