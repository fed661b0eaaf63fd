/*
 * Binds one timetable row showing arrival, stay time and departure: three pictograms and four text
 * cells are filled from the item's column objects through the RowViewBindings helpers. The View
 * constructor maps the layout into a 10-slot array and hands the slots to the superclass's view
 * fields. It then clears their tags and calls invalidateAll, which sets bit 2 so the first pass
 * pushes every value. No variable id or observable field is accepted; within this class, flags are
 * raised only by the constructor and invalidateAll.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.rows.DisplaySettings;
import app.model.rows.RowXmlColumns;
import app.model.rows.StationItem;
import app.stations.RowViewBindings;
import cz.melterel.etd.evmerio.R;
import cz.melterel.etd.xmlttp.model.Pictogram;
import cz.melterel.etd.xmlttp.model.row.ColumnArrival;
import cz.melterel.etd.xmlttp.model.row.ColumnDeparture;
import cz.melterel.etd.xmlttp.model.row.ColumnStayTime;

public final class ArrivalDepartureBindingImpl  extends  PictogramRowBinding {

   /**
    * Slot 0 is the root layout and slots 1 to 7 are the bound icons and texts; these two
    * guidelines fill slots 8 and 9.
    */
   public static final SparseIntArray sViewIds;
   public long dirtyFlags;

   static {
      sViewIds = new SparseIntArray();
      sViewIds.put(R.id.guideline71, 8);
      sViewIds.put(R.id.guideline72, 9);
   }

   public ArrivalDepartureBindingImpl(Object obj, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
      super(obj, view, imageView, imageView2, imageView3, textView, textView2, textView3, textView4);
   }



   @Override
   public final void executeBindings() {
      long j;
      // Copying and zeroing the flags in one locked step keeps any bit raised during the pass for
      // the next one.
      synchronized (this) {
         j = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      StationItem dataRow = this.item;
      DisplaySettings displaySettings = null;
      Pictogram pictogram = null;
      String str2 = null;
      String str3 = null;
      String str4 = null;
      String str5 = null;
      Pictogram pictogram2 = null;
      Pictogram pictogram3 = null;
      boolean z = false;
      // Every link of item, columns and the three column objects may be null. A missing link
      // leaves its values null or false, and the views are still written: for example, a row
      // without columnStayTime sends false to both stay-time visibility calls and null to the
      // first icon.
      if ((j & 3L) != 0) {
         if (dataRow != null) {
            displaySettings = dataRow.getSettings();
         }
         RowXmlColumns xmlResources = dataRow != null ? dataRow.columns : null;
         ColumnDeparture columnDeparture = xmlResources != null ? xmlResources.columnDeparture : null;
         ColumnStayTime columnStayTime = xmlResources != null ? xmlResources.columnStayTime : null;
         ColumnArrival columnArrival = xmlResources != null ? xmlResources.columnArrival : null;
         if (columnDeparture != null) {
            pictogram3 = columnDeparture.isImgFront();
            str3 = columnDeparture.getDepartureText();
         }
         if (columnStayTime != null) {
            z = columnStayTime.isTextVisible();
            str5 = columnStayTime.getStayTime();
            pictogram = columnStayTime.getImg();
            str2 = columnStayTime.getStayTimeSec();
         }
         if (columnArrival != null) {
            str4 = columnArrival.getArrivText();
            pictogram2 = columnArrival.isImgFront();
         }
      }
      if ((j & 3L) != 0) {
         // The stay-time pictogram goes to firstIcon, the arrival one to secondIcon and the
         // departure one to thirdIcon. The seconds string uses setStyledText, while the other
         // texts use setDisplayText.
         RowViewBindings.setPictogram(this.firstIcon, pictogram);
         RowViewBindings.setPictogram(this.secondIcon, pictogram2);
         RowViewBindings.setPictogram(this.thirdIcon, pictogram3);
         RowViewBindings.setVisibleOrHidden(this.firstText, z);
         RowViewBindings.setDisplayText(this.firstText, str5, displaySettings);
         RowViewBindings.setVisibleOrHidden(this.secondText, z);
         RowViewBindings.setStyledText(this.secondText, str2, displaySettings);
         RowViewBindings.setDisplayText(this.thirdText, str4, displaySettings);
         RowViewBindings.setDisplayText(this.fourthText, str3, displaySettings);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags == 0) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 2L;
      }
      requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ArrivalDepartureBindingImpl(View view) {
        this(view, mapBindings(null, view, 10, null, sViewIds));
    }

    private ArrivalDepartureBindingImpl(View view, Object[] bindings) {
        this(null, view, ((ImageView) bindings[3]), ((ImageView) bindings[1]), ((ImageView) bindings[6]), ((TextView) bindings[5]), ((TextView) bindings[4]), ((TextView) bindings[2]), ((TextView) bindings[7]));
        // -1 marks every bit, but invalidateAll below replaces it with 2, which still passes the
        // mask-3 test.
        this.dirtyFlags = -1L;
        ((ImageView) bindings[3]).setTag(null);
        ((ImageView) bindings[1]).setTag(null);
        ((ImageView) bindings[6]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) bindings[5]).setTag(null);
        ((TextView) bindings[4]).setTag(null);
        ((TextView) bindings[2]).setTag(null);
        ((TextView) bindings[7]).setTag(null);
        // setRootTag links the root view to this binding so data binding can look the binding up
        // from that view.
        setRootTag(view);
        invalidateAll();
    }
}
