/*
 * Abstract header binding for the mode-select bar: two spinners, a group, six text views, the
 * content layout and two included bindings, plus three data fields that the implementation writes
 * into the text views. The constructor registers both included bindings as contained children of
 * this binding and passes 2 as the local observable field count.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.nightmode.ui.HeaderData;
import app.nightmode.ui.HeaderDataTemp;
import app.nightmode.ui.HeaderDataZobInfo;
import androidx.databinding.ViewDataBinding;

public abstract class ModeSelectBinding extends ViewDataBinding {

   public final StatusIndicatorBinding newTjrBinding;
   public final Group startToEndGroup;
   public final Spinner speedometerSpinner;
   public final Spinner modeSpinner;
   public final TextView speedTextView;
   public final TextView trainNumberTextView;
   public final TextView trainTypeTextView;
   public final TextView gpsLabelTextView;
   public final TextView gpsValueTextView;
   public final TextView gpsUnitTextView;
   public final ConstraintLayout contentLayout;
   public final NotificationButtonsBinding gpsStatusBinding;
   public HeaderData gpsStatus;
   public HeaderDataZobInfo trainNumber;
   public HeaderDataTemp speedData;

   public ModeSelectBinding(Object obj, View view, StatusIndicatorBinding newTjrBinding, Group group, Spinner spinner, Spinner spinner2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, ConstraintLayout constraintLayout, NotificationButtonsBinding gpsStatusBinding) {
      super(obj, view, 2);
      this.newTjrBinding = newTjrBinding;
      this.startToEndGroup = group;
      this.speedometerSpinner = spinner;
      this.modeSpinner = spinner2;
      this.speedTextView = textView;
      this.trainNumberTextView = textView2;
      this.trainTypeTextView = textView3;
      this.gpsLabelTextView = textView4;
      this.gpsValueTextView = textView5;
      this.gpsUnitTextView = textView6;
      this.contentLayout = constraintLayout;
      this.gpsStatusBinding = gpsStatusBinding;
      setContainedBinding(newTjrBinding);
      setContainedBinding(gpsStatusBinding);
   }


   /**
    * The names HeaderTopLineFragment reads, generated from the layout's ids: the xml_new_tjr bar,
    * the speedometer spinner (sp_choose_speedometers) and the train-length group (group_train_length).
    */
   public NotificationButtonsBinding getXmlHeaderNewTjr() {
      // In ModeSelectBindingImpl the xml_new_tjr include fills slot 7, which is the slot passed as
      // gpsStatusBinding, so this field and not newTjrBinding holds that bar.
      return gpsStatusBinding;
   }

   public Spinner getSpChooseSpeedometers() {
      return speedometerSpinner;
   }

   public Group getGroupTrainLength() {
      // startToEndGroup is filled from slot 25, which sViewIds assigns to group_train_length;
      // speedometerSpinner comes from slot 14, sp_choose_speedometers.
      return startToEndGroup;
   }

   /**
    * Each setter in ModeSelectBindingImpl stores its value, raises its own dirty bit and requests
    * a rebind.
    */
   public abstract void setGpsStatus(HeaderData HeaderData);

   public abstract void setTrainNumber(HeaderDataZobInfo HeaderDataZobInfo);

   public abstract void setSpeedData(HeaderDataTemp HeaderDataTemp);

}
