/*
 * Binding for a speed and location info panel. It maps a 25-slot view array onto
 * TextHeaderBinding's seven text views and fills them with fixed zero readings. invalidateAll sets
 * bit 0x4, which matches both masks in executeBindings. Mask 0x5 writes the formatted location,
 * distance and speed strings and gives speedText null, while mask 0x6 clears the station,
 * stay-time and departure views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.melterel.etd.evmerio.R;
import app.numeric.BitNumber;

public final class SpeedInfoBinding extends TextHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline54, 8);
        sViewsWithIds.put(R.id.guideline55, 9);
        sViewsWithIds.put(R.id.guideline57, 10);
        sViewsWithIds.put(R.id.guideline56, 11);
        sViewsWithIds.put(R.id.guideline58, 12);
        sViewsWithIds.put(R.id.guideline59, 13);
        sViewsWithIds.put(R.id.textView42, 14);
        sViewsWithIds.put(R.id.imageView8, 15);
        sViewsWithIds.put(R.id.imageView9, 16);
        sViewsWithIds.put(R.id.imageView10, 17);
        sViewsWithIds.put(R.id.imageView11, 18);
        sViewsWithIds.put(R.id.imageView12, 19);
        sViewsWithIds.put(R.id.iv_bearing, 20);
        sViewsWithIds.put(R.id.tv_bearing, 21);
        sViewsWithIds.put(R.id.tv_tunnel, 22);
        sViewsWithIds.put(R.id.guideline60, 23);
        sViewsWithIds.put(R.id.guideline61, 24);
    }

    public SpeedInfoBinding(View root) {
        // There are no included layouts; the 25 slots cover the root, the seven text views in
        // slots 1 to 7 and the 17 id-mapped views in slots 8 to 24.
        this(root, mapBindings(null, root, 25, null, sViewsWithIds));
    }
    private SpeedInfoBinding(View root, Object[] bindings) {
        // Slots 1 to 7 are the text views; their order here follows TextHeaderBinding's
        // constructor, not slot order.
        super(null, root
            , ((TextView) bindings[1])
            , ((TextView) bindings[5])
            , ((TextView) bindings[2])
            , ((TextView) bindings[3])
            , ((TextView) bindings[7])
            , ((TextView) bindings[6])
            , ((TextView) bindings[4])
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Binding tags on the root and the seven text views are cleared after mapping.
        this.titleText.setTag(null);
        this.stationText.setTag(null);
        this.cautionsText.setTag(null);
        this.arrivalText.setTag(null);
        this.stayTimeText.setTag(null);
        this.departureText.setTag(null);
        this.speedText.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass fills every text view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String locationText;
        String distanceText;
        String speedLabel;
        if ((dirtyFlags & 0x5L) != 0) {
            // placeholder values until real data is bound
            String distance = String.valueOf(0.0F);
            // This yields 0.000 on two lines, distanceText becomes 0.0m and speedLabel 0.0 km/h;
            // String.format uses the default locale, so some locales print a comma, while
            // String.valueOf always prints a dot.
            locationText = String.format("%.3f\n%.3f", Double.valueOf(0.0), Double.valueOf(0.0));
            distanceText = distance + "m";
            speedLabel = String.format("%.1f km/h", Float.valueOf(0.0F));
        } else {
            speedLabel = null;
            distanceText = null;
            locationText = null;
        }
        // The location goes to titleText, the distance to cautionsText and the speed label to
        // arrivalText, while speedText gets null.
        if ((dirtyFlags & 0x5L) != 0) {
            BitNumber.setTextIfChanged(this.titleText, locationText);
            BitNumber.setTextIfChanged(this.cautionsText, distanceText);
            BitNumber.setTextIfChanged(this.arrivalText, speedLabel);
            BitNumber.setTextIfChanged(this.speedText, null);
        }
        // Bit 0x4 also matches this mask, so a full invalidation clears these three views as well.
        if ((dirtyFlags & 0x6L) != 0) {
            BitNumber.setTextIfChanged(this.stationText, null);
            BitNumber.setTextIfChanged(this.stayTimeText, null);
            BitNumber.setTextIfChanged(this.departureText, null);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then leaves only 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
