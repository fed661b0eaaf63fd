/*
 * Holds the train-info row's views together with two mutable inputs, the RailCrossItem state and
 * the XML fragment view model, for a subclass to bind. The constructor stores every view argument
 * in a final field and passes 0 as the first base argument. Four getters expose the first four
 * text views under the brake and speed layout-id names, in the same order that XmlFragmentBinding9
 * uses.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;

import app.model.rows.RailCrossItem;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

public abstract class FragmentTrainInfoBinding extends ViewDataBindingBase {
   /**
    * The constructor does not set this field, so it is null until assigned from outside.
    */
   public RailCrossItem trainInfoState;
   /**
    * Also starts null; nothing in this class assigns or reads it.
    */
   public XmlFragmentViewModel viewModel;
   public final ComposeView composeView;
   public final Group headerGroup;
   public final LinearLayout linearLayout;
   public final View divider;
   public final View divider2;
   public final ImageView iconView;
   public final ImageView iconView2;
   public final ImageView iconView3;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView valueText;
   public final TextView labelText;
   public final TextView detailText;
   public final TextView statusText;
   public final View bottomDivider;

   public FragmentTrainInfoBinding(Object _bindingComponent, View _root, ComposeView composeView, Group headerGroup, LinearLayout linearLayout, View divider, View divider2, ImageView iconView, ImageView iconView2, ImageView iconView3, TextView titleText, TextView subtitleText, TextView valueText, TextView labelText, TextView detailText, TextView statusText, View bottomDivider) {
      // The view fields are final, so a subclass cannot swap a view after construction.
      super(0, _root, _bindingComponent);
      this.composeView = composeView;
      this.headerGroup = headerGroup;
      this.linearLayout = linearLayout;
      this.divider = divider;
      this.divider2 = divider2;
      this.iconView = iconView;
      this.iconView2 = iconView2;
      this.iconView3 = iconView3;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.labelText = labelText;
      this.detailText = detailText;
      this.statusText = statusText;
      this.bottomDivider = bottomDivider;
   }

    // The brake and speed views under their layout ids (tv_brake_, tv_brake1, tv_brake_2,
    // tv_train_speed), as the timetable list's adapter reads them.
    public TextView getTvBrake() { return titleText; }
    /**
     * What each getter returns depends only on the constructor's argument order: swapping
     * titleText and subtitleText at the call site swaps the results of getTvBrake and getTvBrake1.
     */
    public TextView getTvBrake1() { return subtitleText; }
    public TextView getTvBrake2() { return valueText; }
    public TextView getTvTrainSpeed() { return labelText; }
}
