/*
 * Base for timetable row bindings. It holds three mutable inputs, the RowRailCross row, the XML
 * fragment view model and the DetailCallbacks, plus twelve final views set once by the
 * constructor. bindCallbacks is abstract, so each subclass decides how a new callbacks object
 * marks its bindings dirty, and setEventModel forwards to it. Four getters expose the brake and
 * speed texts under layout-id names.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.model.rows.DetailCallbacks;
import app.model.rows.RowRailCross;
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;

public abstract class XmlFragmentBinding9 extends ViewDataBindingBase {
   /**
    * FragmentBrakeBinding reads this field during a rebind and on a click; assigning it does not
    * set a dirty bit by itself.
    */
   public RowRailCross trainDetailState;
   public XmlFragmentViewModel viewModel;
   /**
    * In FragmentBrakeBinding only bindCallbacks marks the bindings dirty after this changes, so
    * assign it through that method.
    */
   public DetailCallbacks callbacks;
   public final View topDivider;
   public final View bottomDivider;
   public final Group groupSection;
   public final LinearLayout contentLayout;
   public final View divider2;
   public final View divider3;
   public final ImageView iconView;
   public final TextView brakeText;
   public final TextView brakeLevelText;
   public final TextView brakeHalfText;
   public final TextView speedText;
   public final TextView trainText;

   public XmlFragmentBinding9(Object _bindingComponent, View _root, View topDivider, View bottomDivider, Group groupSection, LinearLayout contentLayout, View divider2, View divider3, ImageView iconView, TextView brakeText, TextView brakeLevelText, TextView brakeHalfText, TextView speedText, TextView trainText) {
      // The first base argument is 0 and the views are stored as passed.
      super(0, _root, _bindingComponent);
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
      this.groupSection = groupSection;
      this.contentLayout = contentLayout;
      this.divider2 = divider2;
      this.divider3 = divider3;
      this.iconView = iconView;
      this.brakeText = brakeText;
      this.brakeLevelText = brakeLevelText;
      this.brakeHalfText = brakeHalfText;
      this.speedText = speedText;
      this.trainText = trainText;
   }

   public abstract void bindCallbacks(DetailCallbacks callbacks);

    // The brake and speed views under their layout ids (tv_brake_, tv_brake1, tv_brake_2,
    // tv_train_speed), as the timetable list's adapter reads them.
    public TextView getTvBrake() { return brakeText; }
    public TextView getTvBrake1() { return brakeLevelText; }
    public TextView getTvBrake2() { return brakeHalfText; }
    /**
     * These results follow the constructor's argument order, so FragmentBrakeBinding's slot order
     * decides which layout view each getter returns.
     */
    public TextView getTvTrainSpeed() { return speedText; }

    /** The list order, under the name the timetable list's adapter sets it by. */
    public void setEventModel(DetailCallbacks eventModel) { bindCallbacks(eventModel); }
}
