/*
 * Holds the root layout and five label views of a vehicle list row, plus the VvVehicleInfo item
 * that a subclass writes into them. It also inflates the activity_vv_item_list_normal layout
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.vv.ui.VvVehicleInfo;
import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import databinding.ViewDataBindingBase;

public abstract class VehicleItemBinding2 extends ViewDataBindingBase {
   public final ConstraintLayout rootLayout;
   public final TextView labelFirst;
   public final TextView labelSecond;
   public final TextView labelThird;
   public final TextView labelFourth;
   public final TextView labelFifth;
   public VvVehicleInfo item;
   public static final int sNoIncludeId = 0;

   public VehicleItemBinding2(Object component, View root, ConstraintLayout rootLayout, TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth, TextView labelFifth) {
      // Zero observed local fields, so changes inside the item never trigger a rebind on their
      // own.
      super(component, root, 0);
      this.rootLayout = rootLayout;
      this.labelFirst = labelFirst;
      this.labelSecond = labelSecond;
      this.labelThird = labelThird;
      this.labelFourth = labelFourth;
      this.labelFifth = labelFifth;
   }

   /** A row of the VV normal list (activity_vv_item_list_normal). */
   public static VehicleItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // DataBindingUtil returns the binding it maps to this layout, and the generic return type
      // casts it to VehicleItemBinding2.
      return DataBindingUtil.inflate(inflater, R.layout.activity_vv_item_list_normal, parent, attachToParent);
   }
}
