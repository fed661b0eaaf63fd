/*
 * Abstract binding that only stores the views of a train detail layout in public final fields. The
 * constructor forwards the binding component and root to ViewDataBindingBase with a zero first
 * argument and assigns each view parameter to the field of the same name. It has no bound
 * variables or update logic of its own, so subclasses decide how these views get filled.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import databinding.ViewDataBindingBase;

public abstract class TrainDetailBase extends ViewDataBindingBase {
   public final View clickAreaStart;
   public final View clickAreaEnd;
   public final View stateView;
   public final View overlayView;
   public final View highlightView;
   /**
    * A ConstraintLayout Group applies its visibility to all the views it references, so changing
    * detail shows or hides that whole set at once.
    */
   public final Group detail;
   public final View markerView;
   public final ImageView statusIcon;
   public final ImageView warningIcon;
   public final ImageView bus;
   public final ImageView infoIcon;
   public final ImageView jzbIcon;
   public final LinearLayout actionButtons;
   public final TextView brakePercentValueLabel;
   public final TextView brakeWarningLabel;
   public final TextView configurationLabel;
   public final TextView echopLabel;
   public final TextView ekvit;
   public final TextView eltlGroBrakeLabel;
   public final TextView energyRecuperationLabel;
   public final TextView lengthLabel;
   public final TextView stationPictogram;
   public final TextView textLabel;
   public final TextView weightLabel;
   public final TextView noteLabel;
   public final TextView statusLabel;
   public final View clickArea;

   /**
    * Parameters are taken by position, so a subclass must pass the views in exactly this order.
    * Swapping two of the same type still compiles but binds the wrong view to a field.
    */
   public TrainDetailBase(Object bindingComponent, View root, View clickAreaStart, View clickAreaEnd, View stateView,
         View overlayView, View highlightView, Group detail, View markerView, ImageView statusIcon,
         ImageView warningIcon, ImageView bus, ImageView infoIcon, ImageView jzbIcon, LinearLayout actionButtons,
         TextView brakePercentValueLabel, TextView brakeWarningLabel, TextView configurationLabel,
         TextView echopLabel, TextView ekvit, TextView eltlGroBrakeLabel, TextView energyRecuperationLabel,
         TextView lengthLabel, TextView stationPictogram, TextView textLabel, TextView weightLabel,
         TextView noteLabel, TextView statusLabel, View clickArea) {
      super(0, root, bindingComponent);
      this.clickAreaStart = clickAreaStart;
      this.clickAreaEnd = clickAreaEnd;
      this.stateView = stateView;
      this.overlayView = overlayView;
      this.highlightView = highlightView;
      this.detail = detail;
      this.markerView = markerView;
      this.statusIcon = statusIcon;
      this.warningIcon = warningIcon;
      this.bus = bus;
      this.infoIcon = infoIcon;
      this.jzbIcon = jzbIcon;
      this.actionButtons = actionButtons;
      this.brakePercentValueLabel = brakePercentValueLabel;
      this.brakeWarningLabel = brakeWarningLabel;
      this.configurationLabel = configurationLabel;
      this.echopLabel = echopLabel;
      this.ekvit = ekvit;
      this.eltlGroBrakeLabel = eltlGroBrakeLabel;
      this.energyRecuperationLabel = energyRecuperationLabel;
      this.lengthLabel = lengthLabel;
      this.stationPictogram = stationPictogram;
      this.textLabel = textLabel;
      this.weightLabel = weightLabel;
      this.noteLabel = noteLabel;
      this.statusLabel = statusLabel;
      this.clickArea = clickArea;
   }
}
