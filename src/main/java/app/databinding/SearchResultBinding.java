/*
 * Finds the views of a search result layout, passes them to SearchFormBinding, and builds the
 * included card header as a HeaderRefreshBinding. The header is checked child by child before it
 * is built. A layout missing any required child fails at construction, with the name of the first
 * missing id in the message. executeBindings only clears the dirty flag, as no variables are
 * bound, and hasPendingBindings is true until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.spo.ui2.SpoUiUtils;
import cz.melterel.etd.evmerio.R;
import androidx.databinding.ViewDataBinding;

public final class SearchResultBinding extends SearchFormBinding {
   public static final SparseIntArray sViewsWithIds;
   /**
    * After construction only 1 (set by invalidateAll) or 0 (set by a pass) is stored.
    */
   public long mDirtyFlags = -1L;
   static {
      // Slots 2 to 23 come from these ids. Slots 0 and 1 are the NestedScrollView root and a
      // LinearLayout, and the constructor reads 0 to 23, so 24 slots are mapped.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.card_header_zob_acq_result, 2);
      sViewsWithIds.put(R.id.tv_logserver_uid, 3);
      sViewsWithIds.put(R.id.et_search, 4);
      sViewsWithIds.put(R.id.tv_et_date_end, 5);
      sViewsWithIds.put(R.id.et_date, 6);
      sViewsWithIds.put(R.id.btn_search, 7);
      sViewsWithIds.put(R.id.tv_error, 8);
      sViewsWithIds.put(R.id.group_search_items, 9);
      sViewsWithIds.put(R.id.group_loading, 10);
      sViewsWithIds.put(R.id.card_view_loading, 11);
      sViewsWithIds.put(R.id.pb_laoding, 12);
      sViewsWithIds.put(R.id.card_content, 13);
      sViewsWithIds.put(R.id.rv_result, 14);
      sViewsWithIds.put(R.id.btn_search_again, 15);
      sViewsWithIds.put(R.id.group_result, 16);
      sViewsWithIds.put(R.id.tv_search_uuid, 17);
      sViewsWithIds.put(R.id.tv_search_start_date, 18);
      sViewsWithIds.put(R.id.cardViewNotFound, 19);
      sViewsWithIds.put(R.id.tv_not_found, 20);
      sViewsWithIds.put(R.id.btn_search_again_error, 21);
      sViewsWithIds.put(R.id.group_error, 22);
      sViewsWithIds.put(R.id.tv_no_internet, 23);
   }

   public SearchResultBinding(View view) {
      this(view, mapBindings(null, view, 24, null, sViewsWithIds));
   }

   private SearchResultBinding(View view, Object[] objects) {
      // Slot 2, the header card, goes through bindHeader, which can throw before the parent is
      // built. Every other argument is cast directly from its slot.
      super(
         null,
         view,
         ((Button)objects[7]),
         ((Button)objects[15]),
         ((Button)objects[21]),
         ((CardView)objects[13]),
         bindHeader(objects[2]),
         ((TextView)objects[6]),
         ((EditText)objects[4]),
         ((Group)objects[22]),
         ((Group)objects[10]),
         ((Group)objects[16]),
         ((Group)objects[9]),
         ((RecyclerView)objects[14]),
         ((TextView)objects[8]),
         ((TextView)objects[23]),
         ((TextView)objects[20]),
         ((TextView)objects[18]),
         ((TextView)objects[17])
      );
      Button btnSearch = (Button)objects[7];
      Button btnSearchAgain = (Button)objects[15];
      Button btnSearchAgainError = (Button)objects[21];
      CardView cardContent = (CardView)objects[13];

      CardView cardViewLoading = (CardView)objects[11];
      CardView cardViewNotFound = (CardView)objects[19];
      TextView etDate = (TextView)objects[6];
      EditText etSearch = (EditText)objects[4];
      Group groupError = (Group)objects[22];
      Group groupLoading = (Group)objects[10];
      Group groupResult = (Group)objects[16];
      Group groupSearchItems = (Group)objects[9];
      ProgressBar pbLoading = (ProgressBar)objects[12];
      RecyclerView rvResult = (RecyclerView)objects[14];
      TextView tvError = (TextView)objects[8];
      TextView tvEtDateEnd = (TextView)objects[5];
      TextView tvNoInternet = (TextView)objects[23];
      TextView tvNotFound = (TextView)objects[20];
      TextView tvLogserverUid = (TextView)objects[3];
      TextView tvSearchStartDate = (TextView)objects[18];
      TextView tvSearchUuid = (TextView)objects[17];
      ((NestedScrollView)objects[0]).setTag(null);
      ((LinearLayout)objects[1]).setTag(null);
      // The root is linked to this binding, and then the first pass is queued.
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * Returns null when no header view was found. Otherwise it returns a HeaderRefreshBinding
    * holding the refresh button, but only if btn_refresh, divider49, divider50, divider51, both
    * guidelines and the three static train-number texts are all present.
    */
   private static HeaderRefreshBinding bindHeader(Object headerObject) {
      HeaderRefreshBinding header;
      // Binds the included card header; every required child view must be present.
      bindHeader: {
         if (headerObject != null) {
            View headerView = (View)headerObject;
            // missingId always names the check about to run, so at the throw it is the first id
            // that failed. For example, with divider50 absent it stays R.id.divider50 and the
            // message names that id.
            int missingId = R.id.btn_refresh;
            ImageView btnRefresh = (ImageView)SpoUiUtils.findChildViewById(headerView, R.id.btn_refresh);
            if (btnRefresh != null) {
               // The cast requires the header root to be a ConstraintLayout; any other type throws
               // ClassCastException.
               ConstraintLayout headerLayout = (ConstraintLayout)headerView;
               missingId = R.id.divider49;
               if (SpoUiUtils.findChildViewById(headerView, R.id.divider49) != null) {
                  missingId = R.id.divider50;
                  if (SpoUiUtils.findChildViewById(headerView, R.id.divider50) != null) {
                     missingId = R.id.divider51;
                     if (SpoUiUtils.findChildViewById(headerView, R.id.divider51) != null) {
                        missingId = R.id.guidelineLeftOfDate2;
                        // The casts on these lookups check each child's type as well as its
                        // presence; a null result passes the cast and fails the test.
                        if ((Guideline)SpoUiUtils.findChildViewById(headerView, R.id.guidelineLeftOfDate2) != null) {
                           missingId = R.id.guidelineLeftOfTR2;
                           if ((Guideline)SpoUiUtils.findChildViewById(headerView, R.id.guidelineLeftOfTR2) != null) {
                              missingId = R.id.tvTrainNumberStatic2;
                              if ((TextView)SpoUiUtils.findChildViewById(headerView, R.id.tvTrainNumberStatic2) != null) {
                                 missingId = R.id.tvTrainNumberStatic3;
                                 if ((TextView)SpoUiUtils.findChildViewById(headerView, R.id.tvTrainNumberStatic3) != null) {
                                    missingId = R.id.tvTrainNumberStatic4;
                                    if ((TextView)SpoUiUtils.findChildViewById(headerView, R.id.tvTrainNumberStatic4) != null) {
                                       // Only the refresh button is kept; the other children are
                                       // checked but not stored.
                                       header = new HeaderRefreshBinding(btnRefresh);
                                       break bindHeader;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            // The message uses the resource's full name from Resources.getResourceName, which
            // throws Resources.NotFoundException if the id has no name.
            String resourceName = headerView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }

         // Reached only when headerObject is null.
         header = null;
      }
      return header;
   }

   @Override
   public final void executeBindings() {
      // With no variables to bind, the pass only clears the flag.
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
         // Storing 1 makes hasPendingBindings true until the next pass.
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since there are no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }
}
