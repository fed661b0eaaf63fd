/*
 * Binds the search form and its result, loading and error states from a 28-slot view array. The
 * public constructor maps the root with viewIndexes and then passes twenty views to
 * SettingsListBinding. The view in slot 2 goes through bindHeader, which checks that the included
 * header has its required children and wraps it in a HeaderRefreshBinding. The binding has no
 * variables, so dirty tracking is one flag: invalidateAll sets it to 1, executeBindings clears it
 * and hasPendingBindings reports it, each under this binding's lock.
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

import databinding.ViewDataBindingBase;
import cz.melterel.etd.evmerio.R;
import androidx.viewbinding.ViewBindings;

/**
 * The type Search results binding.
 */
public final class SearchResultsBinding extends SettingsListBinding {


    /**
     * Maps view ids to slots 2 to 27; slots 0 and 1 have no entry and are read in the constructor
     * as the root NestedScrollView and LinearLayout. Each slot must hold a view of the type it is
     * cast to below, or construction throws ClassCastException.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();


    static {

        int card_header_zob_acq_result_with_train = R.id.card_header_zob_acq_result_with_train;
        int tv_search_date = R.id.tv_search_date;
        int tv_search_sap_id = R.id.tv_search_sap_id;
        int tv_name = R.id.tv_name;
        int et_search_by_name = R.id.et_search_by_name;
        int tv_logserver_uid = R.id.tv_logserver_uid;

        int et_search = R.id.et_search;
        int et_date = R.id.et_date;
        int et_sap_id = R.id.et_sap_id;
        int btn_search = R.id.btn_search;
        int tv_error = R.id.tv_error;

        int group_search_items = R.id.group_search_items;
        int group_loading = R.id.group_loading;
        int group_result = R.id.group_result;
        int group_error = R.id.group_error;

        int card_view_loading = R.id.card_view_loading;
        int cardViewNotFound = R.id.cardViewNotFound;
        int pb_laoding = R.id.pb_laoding;

        int card_content = R.id.card_content;
        int rv_result = R.id.rv_result;
        int btn_search_again = R.id.btn_search_again;
        int tv_search_uuid = R.id.tv_search_uuid;
        int tv_search_start_date = R.id.tv_search_start_date;

        int tv_not_found = R.id.tv_not_found;
        int btn_search_again_error = R.id.btn_search_again_error;
        int tv_no_internet = R.id.tv_no_internet;

        // Slot 2 is the included header card, which bindHeader unwraps instead of casting it.
        viewIndexes.put(card_header_zob_acq_result_with_train, 2);
        viewIndexes.put(tv_search_date, 3);
        viewIndexes.put(tv_search_sap_id, 4);
        viewIndexes.put(tv_name, 5);
        viewIndexes.put(et_search_by_name, 6);
        viewIndexes.put(tv_logserver_uid, 7);

        viewIndexes.put(et_search, 8);
        viewIndexes.put(et_date, 9);
        viewIndexes.put(et_sap_id, 10);
        viewIndexes.put(btn_search, 11);
        viewIndexes.put(tv_error, 12);

        viewIndexes.put(group_search_items, 13);
        viewIndexes.put(group_loading, 14);
        viewIndexes.put(card_view_loading, 15);
        viewIndexes.put(pb_laoding, 16);
        viewIndexes.put(card_content, 17);
        viewIndexes.put(rv_result, 18);
        viewIndexes.put(btn_search_again, 19);
        viewIndexes.put(group_result, 20);
        viewIndexes.put(tv_search_uuid, 21);
        viewIndexes.put(tv_search_start_date, 22);
        viewIndexes.put(cardViewNotFound, 23);
        viewIndexes.put(tv_not_found, 24);
        viewIndexes.put(btn_search_again_error, 25);
        viewIndexes.put(group_error, 26);
        viewIndexes.put(tv_no_internet, 27);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before the constructor
     * returns, and executeBindings then returns it to 0.
     */
    public long dirtyFlags = -1;


    public SearchResultsBinding(View root) {
        // 28 is one more than the highest slot in viewIndexes, so every listed view fits in the
        // array.
        this(root, mapBindings(null, root, 28, null, viewIndexes));
    }

    private SearchResultsBinding(View root, Object[] bindings) {
        // The argument order follows SettingsListBinding's parameters, and several neighbours
        // share a type (three Buttons, three EditTexts, four Groups), so swapping two of them
        // would still compile but attach the wrong view.
        super(null, root, ((Button) bindings[11]), ((Button) bindings[19]), ((Button) bindings[25]), ((CardView) bindings[17]), bindHeader(bindings[2]), ((TextView) bindings[9]), ((EditText) bindings[10]),
                ((EditText) bindings[8]), ((EditText) bindings[6]), ((Group) bindings[26]), ((Group) bindings[14]), ((Group) bindings[20]), ((Group) bindings[13]), ((RecyclerView) bindings[18]), ((TextView) bindings[12]),
                ((TextView) bindings[27]), ((TextView) bindings[24]), (TextView) bindings[22], (TextView) bindings[21]);
        Button btnSearch = (Button) bindings[11];
        Button btnSearchAgain = (Button) bindings[19];
        Button btnSearchAgainError = (Button) bindings[25];
        CardView cardContent = (CardView) bindings[17];
        CardView cardViewLoading = (CardView) bindings[15];
        CardView cardViewNotFound = (CardView) bindings[23];
        TextView etDate = (TextView) bindings[9];
        EditText etSapId = (EditText) bindings[10];
        EditText etSearch = (EditText) bindings[8];
        EditText etSearchByName = (EditText) bindings[6];
        Group groupError = (Group) bindings[26];
        Group groupLoading = (Group) bindings[14];
        Group groupResult = (Group) bindings[20];
        Group groupSearchItems = (Group) bindings[13];
        ProgressBar pbLoading = (ProgressBar) bindings[16];
        RecyclerView rvResult = (RecyclerView) bindings[18];
        TextView tvError = (TextView) bindings[12];
        TextView tvLogserverUid = (TextView) bindings[7];
        TextView tvName = (TextView) bindings[5];
        TextView tvNoInternet = (TextView) bindings[27];
        TextView tvNotFound = (TextView) bindings[24];
        TextView tvSearchDate = (TextView) bindings[3];
        TextView tvSearchSapId = (TextView) bindings[4];
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // invalidateAll runs last, after every field has been set through the super call.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns null when slot 2 is null. Otherwise it checks twelve child ids of the header view in
     * a fixed order and returns a HeaderRefreshBinding built from the refresh button alone; the
     * other lookups serve only as presence checks.
     */
    private static HeaderRefreshBinding bindHeader(Object headerObject) {
        HeaderRefreshBinding header;
        // binds the included header layout, failing on the first required child that is missing
        bindHeader:
        {
            if (headerObject != null) {
                View headerView = (View) headerObject;
                // missingId is updated just before each lookup, so when a lookup fails it already
                // holds the id of that child.
                int missingId = R.id.btn_refresh;
                ImageView btnRefresh = (ImageView) ViewBindings.findChildViewById(headerView, R.id.btn_refresh);
                if (btnRefresh != null) {
                    // The header root must be a ConstraintLayout, or this cast throws
                    // ClassCastException before the remaining checks run.
                    ConstraintLayout headerLayout = (ConstraintLayout) headerView;
                    missingId = R.id.divider49;
                    if (ViewBindings.findChildViewById(headerView, R.id.divider49) != null) {
                        missingId = R.id.divider50;
                        if (ViewBindings.findChildViewById(headerView, R.id.divider50) != null) {
                            missingId = R.id.divider51;
                            if (ViewBindings.findChildViewById(headerView, R.id.divider51) != null) {
                                missingId = R.id.divider78;
                                if (ViewBindings.findChildViewById(headerView, R.id.divider78) != null) {
                                    missingId = R.id.guidelineLeftOfDate2;
                                    // If a child with this id exists but is not a Guideline, the
                                    // cast throws ClassCastException instead of the missing-view
                                    // error.
                                    if ((Guideline) ViewBindings.findChildViewById(headerView,
                                            R.id.guidelineLeftOfDate2) != null) {
                                        missingId = R.id.guidelineLeftOfTR2;
                                        if ((Guideline) ViewBindings.findChildViewById(headerView,
                                                R.id.guidelineLeftOfTR2) != null) {
                                            missingId = R.id.guidelineLeftOfTR3;
                                            if ((Guideline) ViewBindings.findChildViewById(headerView,
                                                    R.id.guidelineLeftOfTR3) != null) {
                                                missingId = R.id.tvTrainNumberStatic2;
                                                // The same holds for the four tvTrainNumberStatic
                                                // lookups, which must be TextViews when present.
                                                if ((TextView) ViewBindings.findChildViewById(headerView,
                                                        R.id.tvTrainNumberStatic2) != null) {
                                                    missingId = R.id.tvTrainNumberStatic3;
                                                    if ((TextView) ViewBindings.findChildViewById(headerView,
                                                            R.id.tvTrainNumberStatic3) != null) {
                                                        missingId = R.id.tvTrainNumberStatic4;
                                                        if ((TextView) ViewBindings.findChildViewById(headerView,
                                                                R.id.tvTrainNumberStatic4) != null) {
                                                            missingId = R.id.tvTrainNumberStatic5;
                                                            if ((TextView) ViewBindings.findChildViewById(headerView,
                                                                    R.id.tvTrainNumberStatic5) != null) {
                                                                // Reached only after all twelve lookups succeed; the
                                                                // break skips both the throw and the null
                                                                // assignment.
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
                        }
                    }
                }
                // Example: btn_refresh and divider49 are found but divider50 is not, so missingId
                // is divider50 and the message ends with that id's resource name, id/divider50.
                String resourceName = headerView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Reached only when headerObject is null, since a non-null header either breaks out
            // with a binding or throws.
            header = null;
        }
        return header;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables or expressions exist, so executing bindings only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock, so the long is never seen half written.
            return (dirtyFlags != 0);
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: invalidateAll sets 1 and hasPendingBindings returns true; the next
            // executeBindings sets 0 and it then returns false.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id; this binding stores none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field id.
        return false;
    }
}
