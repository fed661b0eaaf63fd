/*
 * Listener that injects one of two activity types once, chosen by kind. Kind 0 casts the owner to
 * the PDF ETCS activity, and any other value casts it to the SPO XML detail activity. Each path
 * checks and sets that activity's injected flag before fetching its generated component, so later
 * context callbacks do nothing.
 */
package app.pdf;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import app.pdfdetail.SpoDetailComponent;
import base.FabMenuStateImpl;

import cz.melterel.etd.pdfactivity.etcs.PDFETCSActivity;
import cz.melterel.etd.spo.ui.SPOXMLDetailActivity;

// Runs the one-time injection of the activity once its context is available
public final class ActivityInjector implements OnContextAvailableListener {

   /**
    * 0 selects the PDF ETCS path and any other value the SPO detail path, so an owner of the other
    * type fails its cast with a ClassCastException.
    */
   public final int kind;

   public final AppCompatActivity owner;

   public ActivityInjector(AppCompatActivity activity, int kind) {
      this.kind = kind;
      this.owner = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      switch (kind) {
         case 0:
            FabMenuStateImpl fabMenuStateImpl = (FabMenuStateImpl) owner;
            // The flag is set before the component is fetched, so a repeated context callback
            // skips this block.
            if (!fabMenuStateImpl.injected) {
               fabMenuStateImpl.injected = true;
               BaseDrawerBinding component = (BaseDrawerBinding) fabMenuStateImpl.generatedComponent();
               PDFETCSActivity activity = (PDFETCSActivity) fabMenuStateImpl;
               component.getClass();
            }
            break;
         default:
            SPOXMLDetailActivity spoxmlDetailActivity = (SPOXMLDetailActivity) owner;
            if (!spoxmlDetailActivity.injected) {
               spoxmlDetailActivity.injected = true;
               ((SpoDetailComponent) spoxmlDetailActivity.generatedComponent()).getClass();
            }
            break;
      }
   }
}
