/*
 * Abstract binding for a detail list row: it keeps final references to the row's two
 * ConstraintLayouts, its text views and a trailing spacer view, plus a mutable presenter of type
 * VvDetailItem. The constructor forwards the root view and the component object to
 * ViewDataBindingBase and then stores each view. inflate asks DataBindingUtil to inflate the fixed
 * layout, which returns the binding generated for that layout.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import cz.melterel.etd.evmerio.R;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.vv.ui.VvDetailItem;

public abstract class DetailScreenBinding extends ViewDataBindingBase {
    public final TextView additionalInfo;
    public final TextView contactAddress;
    public final TextView contactEmail;
    public final TextView contactName;
    public final TextView contactPhone;
    public final ConstraintLayout constraintLayoutBase;
    public final ConstraintLayout constraintLayoutCard;
    public final TextView countryInfo;
    public final TextView orderCode;
    public final TextView orderDate;
    public final TextView orderNote;
    /**
     * This is the only non-final field; the constructor leaves it null and it is assigned
     * afterwards.
     */
    public VvDetailItem presenter;
    public final TextView priceInfo;
    public final TextView serviceCount;
    public final TextView serviceDate;
    public final TextView serviceStatus;
    public final TextView serviceTime;
    public final View space;
    public static final int unusedFlags = 0;

    /**
     * The parameters come in a different order from the field declarations (serviceDate third,
     * space last), so callers must pass the views in exactly this sequence.
     */
    public DetailScreenBinding(Object view, View root, ConstraintLayout constraintLayoutBase, ConstraintLayout constraintLayoutCard, TextView serviceDate, TextView serviceTime, TextView serviceStatus, TextView contactName, TextView contactAddress, TextView contactPhone, TextView contactEmail, TextView priceInfo, TextView serviceCount, TextView orderNote, TextView orderCode, TextView orderDate, TextView countryInfo, TextView additionalInfo, View space) {
        super(0, root, view);
        this.constraintLayoutBase = constraintLayoutBase;
        this.constraintLayoutCard = constraintLayoutCard;
        this.serviceDate = serviceDate;
        this.serviceTime = serviceTime;
        this.serviceStatus = serviceStatus;
        this.contactName = contactName;
        this.contactAddress = contactAddress;
        this.contactPhone = contactPhone;
        this.contactEmail = contactEmail;
        this.priceInfo = priceInfo;
        this.serviceCount = serviceCount;
        this.orderNote = orderNote;
        this.orderCode = orderCode;
        this.orderDate = orderDate;
        this.countryInfo = countryInfo;
        this.additionalInfo = additionalInfo;
        this.space = space;
    }

    /** A row of the VV detail list (activity_vv_item_list_detail). */
    public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout parameters and the caller
        // adds the root view itself; with true, the inflated view is added to the parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_vv_item_list_detail, parent, attachToParent);
    }
}
