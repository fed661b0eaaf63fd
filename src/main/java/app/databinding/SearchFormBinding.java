package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewDataBindingBase;

/**
 * The type Search form binding.
 */
public abstract class SearchFormBinding extends ViewDataBindingBase {

    /**
     * Field names differ from the parameter names: textStatus receives tvFound and textSearchUuid
     * receives tvTrainIds. The buttons keep the order search, search-again, error.
     */
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final Button buttonThird;
    public final CardView cardContent;
    /**
     * The error include is held as a ViewHolderProxy, not as a generated binding.
     */
    public final HeaderRefreshBinding errorInclude;
    public final TextView textDate;
    public final EditText editSearch;
    public final Group groupSearch;
    public final Group groupLoading;
    public final Group groupResult;
    public final Group groupError;
    public final RecyclerView recyclerResults;
    public final TextView textStatus;
    public final TextView textNotFound;
    public final TextView textError;
    public final TextView textSearchUuid;
    public final TextView textStartDate;


    /**
     * Instantiates a new Search form binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     * @param btnSearch        the btn search
     * @param btnSearchAgain   the btn search again
     * @param btnError         the btn error
     * @param cardContent      the card content
     * @param incError         the inc error
     * @param tvDate           the tv date
     * @param searchEdit       the search edit
     * @param groupSearch      the group search
     * @param groupLoading     the group loading
     * @param groupResult      the group result
     * @param groupError       the group error
     * @param rvResult         the rv result
     * @param tvFound          the tv found
     * @param tvNotFound       the tv not found
     * @param tvError          the tv error
     * @param tvTrainIds       the tv train ids
     * @param tvStartDate      the tv start date
     */
    public SearchFormBinding(Object bindingComponent, View root,
                                Button btnSearch,
                                Button btnSearchAgain,
                                Button btnError,
                                CardView cardContent,
                                HeaderRefreshBinding incError,
                                TextView tvDate,
                                EditText searchEdit,
                                Group groupSearch,
                                Group groupLoading,
                                Group groupResult,
                                Group groupError,
                                RecyclerView rvResult,
                                TextView tvFound,
                                TextView tvNotFound,
                                TextView tvError,
                                TextView tvTrainIds,
                                TextView tvStartDate) {
        // Views are stored exactly as given, with no null checks. The subclass's argument order
        // alone decides which view each field holds.
        super(0, root, bindingComponent);
        this.buttonFirst = btnSearch;
        this.buttonSecond = btnSearchAgain;
        this.buttonThird = btnError;
        this.cardContent = cardContent;
        this.errorInclude = incError;
        this.textDate = tvDate;
        this.editSearch = searchEdit;
        this.groupSearch = groupSearch;
        this.groupLoading = groupLoading;
        this.groupResult = groupResult;
        this.groupError = groupError;
        this.recyclerResults = rvResult;
        this.textStatus = tvFound;
        this.textNotFound = tvNotFound;
        this.textError = tvError;
        this.textSearchUuid = tvTrainIds;
        this.textStartDate = tvStartDate;

    }

    // The admin search tab names the date field, the train number and the error line by their ids.
    public TextView getEtDate() { return textDate; }

    public EditText getEtSearch() { return editSearch; }

    public TextView getTvError() { return textError; }
}
