/*
 * Finds the views of a named search layout and hands them to SearchFormBinding2. It binds no
 * variables, so executeBindings only clears the dirty flag. The slot numbers in sViewsWithIds
 * decide which found view lands in which field. The constructor reads slots 0 to 30, which is why
 * mapBindings is asked for 31. hasPendingBindings reports true from construction until the first
 * pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import cz.melterel.etd.evmerio.R;
import androidx.databinding.ViewDataBinding;

public final class SearchFormNamedBinding extends SearchFormBinding2 {
   public static final SparseIntArray sViewsWithIds;
   /**
    * A non-zero value means a pass is pending. After construction only 1 (from invalidateAll) or 0
    * (from a pass) is ever stored.
    */
   public long mDirtyFlags = -1L;
   static {
      // Each view is found by its id and stored at the slot written beside it. Slot 0, the root
      // NestedScrollView, is not listed.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.group_error, 1);
      sViewsWithIds.put(R.id.group_loading, 2);
      sViewsWithIds.put(R.id.group_result, 3);
      sViewsWithIds.put(R.id.group_search_items, 4);
      sViewsWithIds.put(R.id.tv_et_search, 5);
      sViewsWithIds.put(R.id.tv_et_date_start, 6);
      sViewsWithIds.put(R.id.tv_et_date_end, 7);
      sViewsWithIds.put(R.id.tv_logserver_uid, 8);
      sViewsWithIds.put(R.id.tv_name, 9);
      sViewsWithIds.put(R.id.et_search_by_name, 10);
      sViewsWithIds.put(R.id.et_search, 11);
      sViewsWithIds.put(R.id.et_date, 12);
      sViewsWithIds.put(R.id.et_date_end, 13);
      sViewsWithIds.put(R.id.btn_search, 14);
      sViewsWithIds.put(R.id.card_view_loading, 15);
      sViewsWithIds.put(R.id.pb_laoding, 16);
      sViewsWithIds.put(R.id.card_content, 17);
      sViewsWithIds.put(R.id.card_header, 18);
      sViewsWithIds.put(R.id.tv_content_header, 19);
      sViewsWithIds.put(R.id.divider49, 20);
      sViewsWithIds.put(R.id.btn_refresh, 21);
      sViewsWithIds.put(R.id.rv_result, 22);
      sViewsWithIds.put(R.id.btn_search_again, 23);
      sViewsWithIds.put(R.id.tv_search_uuid, 24);
      sViewsWithIds.put(R.id.et_sap_id, 25);
      sViewsWithIds.put(R.id.tv_search_start_date, 26);
      sViewsWithIds.put(R.id.tv_search_end_date, 27);
      sViewsWithIds.put(R.id.cardViewNotFound, 28);
      sViewsWithIds.put(R.id.tv_not_found, 29);
      sViewsWithIds.put(R.id.btn_search_again_error, 30);
   }

   public SearchFormNamedBinding(View root) {
      this(root, mapBindings(null, root, 31, null, sViewsWithIds));
   }

   private SearchFormNamedBinding(View root, Object[] objects) {
      // Arguments follow the parent constructor's order, not slot order. For example, slot 21
      // (btn_refresh) becomes imageRefresh, slot 14 (btn_search) becomes buttonFirst, and slots 12
      // and 13 (et_date and et_date_end) become titleText and subtitleText.
      super(
         null,
         root,
         ((ImageView)objects[21]),
         ((Button)objects[14]),
         ((Button)objects[23]),
         ((Button)objects[30]),
         ((CardView)objects[17]),
         ((TextView)objects[12]),
         ((TextView)objects[13]),
         ((EditText)objects[25]),
         ((EditText)objects[11]),
         ((EditText)objects[10]),
         ((Group)objects[1]),
         ((Group)objects[2]),
         ((Group)objects[3]),
         ((Group)objects[4]),
         ((RecyclerView)objects[22]),
         ((TextView)objects[19]),
         (TextView)objects[29],
         (TextView)objects[27],
         (TextView)objects[26],
         (TextView)objects[24]
      );
      // These locals repeat the casts. A view of the wrong type in any slot throws
      // ClassCastException here or in the call above, so the layout must keep these view types.
      ImageView btnRefresh = (ImageView)objects[21];
      Button btnSearch = (Button)objects[14];
      Button btnSearchAgain = (Button)objects[23];
      Button btnSearchAgainError = (Button)objects[30];
      CardView cardContent = (CardView)objects[17];
      ConstraintLayout cardHeader = (ConstraintLayout)objects[18];
      CardView cardViewLoading = (CardView)objects[15];
      CardView cardViewNotFound = (CardView)objects[28];
      View divider49 = (View)objects[20];
      TextView etDate = (TextView)objects[12];
      TextView etDateEnd = (TextView)objects[13];
      EditText etSapId = (EditText)objects[25];
      EditText etSearch = (EditText)objects[11];
      EditText etSearchByName = (EditText)objects[10];
      Group groupError = (Group)objects[1];
      Group groupLoading = (Group)objects[2];
      Group groupResult = (Group)objects[3];
      Group groupSearchItems = (Group)objects[4];
      ProgressBar pbLoading = (ProgressBar)objects[16];
      RecyclerView rvResult = (RecyclerView)objects[22];
      TextView tvContentHeader = (TextView)objects[19];
      TextView tvEtDateEnd = (TextView)objects[7];
      TextView tvEtDateStart = (TextView)objects[6];
      TextView tvEtSearch = (TextView)objects[5];
      TextView tvLogserverUid = (TextView)objects[8];
      TextView tvName = (TextView)objects[9];
      ((NestedScrollView)objects[0]).setTag(null);
      // The root is linked to this binding before invalidateAll queues the first pass.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // With no variables, a pass has nothing to write and only clears the flag.
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Setting 1 is enough to make hasPendingBindings true until the next pass.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }
}
