package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Holds the notification's buttons and title. All four are final, set once, with 0 passed to the
 * base.
 */
public abstract class NotificationButtonsBinding extends ViewDataBindingBase {
   public final ImageButton closeButton;
   public final Button openButton;
   public final Button newTrainButton;
   public final TextView titleText;

   public NotificationButtonsBinding(Object _bindingComponent, View _root, ImageButton closeButton, Button openButton, Button newTrainButton, TextView titleText) {
      super(0, _root, _bindingComponent);
      this.closeButton = closeButton;
      this.openButton = openButton;
      this.newTrainButton = newTrainButton;
      this.titleText = titleText;
   }
   /** The ride message panel's text and its new-timetable button, as the PDF screen names them. */
   public TextView getMessageText() {
      return titleText;
   }

   public Button getButtonText() {
      return newTrainButton;
   }

   /** The buttons as the PDF screen's menu bar names them: the list (new timetable), open ZOB, close. */
   public Button getDialogButton() {
      return newTrainButton;
   }

   public Button getDateButton() {
      return openButton;
   }

   /** The open-ZOB button, as the header's pushed-message bar names it. */
   public Button getBtnOpenZobActivity() {
      return openButton;
   }

   public ImageButton getMenuButton() {
      return closeButton;
   }

   /** The bar's text as the header's top line names it (the current notification). */
   public TextView getCurrentControllerLabelTv() {
      return titleText;
   }
}
