/*
 * Base for a train brake item binding with a detail view, a RecyclerView of objects and speed and
 * brake texts, plus a factory that inflates its layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import cz.melterel.etd.evmerio.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewDataBindingBase;
import cz.melterel.etd.main.fragments.adminfragment.entity.TrainBrakeItem;

public abstract class TrainBrakeItemBinding extends ViewDataBindingBase {

    public static final int NO_INCLUDE_FLAG = 0;
    /**
     * Declared for subclasses; setItem is abstract, and this class does not touch mItem.
     */
    public TrainBrakeItem mItem;
    public final View detailView;
    public final RecyclerView objectList;
    public final TextView speedText;
    public final TextView brakeText;

    public TrainBrakeItemBinding(Object exLandProgressLabel, View view, View detailView, RecyclerView objectList,
            TextView speedText, TextView brakeText) {
        super(0, view, exLandProgressLabel);
        this.detailView = detailView;
        this.objectList = objectList;
        this.speedText = speedText;
        this.brakeText = brakeText;
    }

    public abstract void setItem(TrainBrakeItem item);

    public static TrainBrakeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates zob_acquaintance_item_detail through inflateInternal, passing null as the last
        // argument, and returns the result as this type.
        return inflateInternal(inflater, R.layout.zob_acquaintance_item_detail, root, attachToRoot, null);
    }
}
