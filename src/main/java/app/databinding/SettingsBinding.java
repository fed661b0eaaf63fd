/*
 * Settings card binding with no data variables: it keeps the card and switch views from
 * CardSwitchBinding and only tracks a pending-rebind flag. invalidateAll sets bit 0x1,
 * hasPendingBindings reports any set bit, and executeBindings clears the flags without writing to
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import cz.melterel.etd.evmerio.R;

public final class SettingsBinding extends CardSwitchBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps nine layout ids to binding slots 1 through 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSettingHeader, 1);
        sViewsWithIds.put(R.id.view_apps_1, 2);
        sViewsWithIds.put(R.id.switchZobLength, 3);
        sViewsWithIds.put(R.id.view_apps_2, 4);
        sViewsWithIds.put(R.id.switchMap, 5);
        sViewsWithIds.put(R.id.view_apps_3, 6);
        sViewsWithIds.put(R.id.switchTunnel, 7);
        sViewsWithIds.put(R.id.view_apps_4, 8);
        sViewsWithIds.put(R.id.switchSectionsHighligt, 9);
    }

    public SettingsBinding(Object bindingComponent, View root, CardView cardView, SwitchCompat switchCompat) {
        super(bindingComponent, root, cardView, switchCompat);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking the same lock as invalidateAll stops a concurrent invalidation from interleaving
        // with the clear.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts at 0, so nothing is pending until invalidateAll runs.
     */
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
