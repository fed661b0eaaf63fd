/*
 * Holds the PDF screen's views as final fields, each set once by the constructor. These are two
 * Compose hosts, a fragment container, the PDF viewer with its container and guideline, the
 * included progress and notification bindings, and one text view. Two getters expose the
 * notification binding and the text view under other names.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class FragmentPdfBinding extends ViewDataBindingBase {
   public final ComposeView composeTop;
   public final ComposeView composeBottom;
   public final FragmentContainerView fragmentContainer;
   public final Guideline guideline;
   public final ConstraintLayout pdfContainer;
   public final ProgressBinding toolbarLayout;
   public final PDFView pdfView;
   public final TextView pageCountText;
   public final NotificationButtonsBinding notificationLayout;

   public FragmentPdfBinding(Object _bindingComponent, View _root, ComposeView composeTop, ComposeView composeBottom, FragmentContainerView fragmentContainer, Guideline guideline, ConstraintLayout pdfContainer, ProgressBinding toolbarLayout, PDFView pdfView, TextView pageCountText, NotificationButtonsBinding notificationLayout) {
      // Unlike the other holder classes, this one passes 2 rather than 0 as the first base
      // argument.
      super(2, _root, _bindingComponent);
      // Each argument is stored as given, so a null passed for an optional view stays null in its
      // field.
      this.composeTop = composeTop;
      this.composeBottom = composeBottom;
      this.fragmentContainer = fragmentContainer;
      this.guideline = guideline;
      this.pdfContainer = pdfContainer;
      this.toolbarLayout = toolbarLayout;
      this.pdfView = pdfView;
      this.pageCountText = pageCountText;
      this.notificationLayout = notificationLayout;
   }
   /** The ride message panel (xml_new_tjr) with its buttons, as PDFActivity's menu bar. */
   public NotificationButtonsBinding getMenuBar() {
      return notificationLayout;
   }
   /** The screen's one text line (tvErrorMsg), where PDFActivity shows a failed load. */
   public TextView getMessageText() {
      return pageCountText;
   }
}
