/*
 * Declares the views and included bindings of the train search screen and exposes them through
 * getters named after layout ids. The constructor stores each argument in one field, but argument,
 * field and getter names do not line up. A view reaches a caller only along the chain argument,
 * field, getter. Subclasses implement setSearchViewModel, and setFragment only keeps a reference
 * to the screen.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewDataBindingBase;
import app.evmerio.TrainInfo;

public abstract class DetailScreenBaseBinding extends ViewDataBindingBase {
    /**
     * Nothing in this class reads or writes this field; only subclasses can fill it.
     */
    public TrainInfo mSearchViewModel;
    public final Button titmeText;
    public final Button unitText;
    public final Button valueText;
    public final CardView compose;
    public final ButtonCardBinding container2;
    public final CardView container3;
    public final CardView containerHeader2;
    public final FabCardBinding contentBinding;
    public final TrainInfoCardBinding footerBinding;
    public final BaseCardTextBinding headerBinding;
    public final TrainRoutesCardBindingBase menuContainer;
    public final CardView progressBinding;
    public final ConstraintLayout cardViewSearch;
    public final EditText rootLayout;
    public final ScrollView secondRecyclerView;
    public final LoadingBinding subtitleText;
    public final RecyclerView thirdRecyclerView;
    public final RecyclerHeadBinding titleText;
    public final ButtonBarBinding toolbarBinding;
    public final RecyclerView valueText2;
    public final TextView scrollView;
    public final TextView titleView;

    public DetailScreenBaseBinding(Object localFieldCount,
                                   View rootView ,
                                   Button speedText,
                                   Button brakeText,
                                   Button itemText,
                                   CardView progress,
                                   ButtonCardBinding loadingView,
                                   CardView mainPanel,
                                   CardView rootLayout,
                                   FabCardBinding titleText,
                                   TrainInfoCardBinding subtitleText,
                                   BaseCardTextBinding unitText,
                                   TrainRoutesCardBindingBase secondaryPanel,
                                   CardView guideline,
                                   ConstraintLayout menuContainer,
                                   EditText speedText2,
                                   ScrollView brakeText2,
                                   LoadingBinding
                                   valueText,
                                   RecyclerView itemText2,
                                   RecyclerHeadBinding guideline2,
                                   ButtonBarBinding secondaryPanel2,
                                   RecyclerView guideline3,
                                   TextView compose2,
                                   TextView container) {
        super(6, rootView, localFieldCount);
        // One traced chain: the speedText argument is stored in titmeText, which getBtnSearchAgain
        // returns. Likewise brakeText goes to unitText behind getBtnSearchTrain, and itemText goes
        // to valueText behind getBtnViewSpo.
        this.titmeText = speedText;
        this.unitText = brakeText;
        this.valueText = itemText;
        this.progressBinding = progress;
        this.container2 = loadingView;
        this.container3 = mainPanel;
        this.compose = rootLayout;
        this.contentBinding = titleText;
        this.footerBinding = subtitleText;
        this.headerBinding = unitText;
        this.menuContainer = secondaryPanel;
        this.containerHeader2 = guideline;
        // The ConstraintLayout parameter named menuContainer is stored in cardViewSearch. The
        // field menuContainer instead receives secondaryPanel, so the same name means different
        // objects on each side.
        this.cardViewSearch = menuContainer;
        // The search input arrives as speedText2, is kept in rootLayout, and is handed out by
        // getEtSearchTrain.
        this.rootLayout = speedText2;
        this.secondRecyclerView = brakeText2;
        this.subtitleText = valueText;
        this.thirdRecyclerView = itemText2;
        this.titleText = guideline2;
        this.toolbarBinding = secondaryPanel2;
        this.valueText2 = guideline3;
        this.scrollView = compose2;
        this.titleView = container;
    }

    /**
     * Abstract, so each concrete layout binding decides how the model reaches its views.
     */
    public abstract void setSearchViewModel(TrainInfo model);

    /** The search screen that shows this layout. */
    public app.ui.callbacks2.SearchFragment mFragment;
    /**
     * Only stores the screen. No dirty bit is set and no rebind is requested, so no bound view
     * changes because of this call.
     */
    public void setFragment(app.ui.callbacks2.SearchFragment fragment) { mFragment = fragment; }

    // The search screen and its helpers name the views by their layout ids.
    public EditText getEtSearchTrain() { return rootLayout; }
    /**
     * Each getter just returns a field. Changing an assignment in the constructor therefore
     * changes which view every caller of the matching getter receives.
     */
    public Button getBtnSearchTrain() { return unitText; }
    public Button getBtnSearchAgain() { return titmeText; }
    public Button getBtnViewSpo() { return valueText; }
    public CardView getCardViewContent() { return container3; }
    public CardView getCardViewFavTrains() { return compose; }
    public CardView getCardViewNotFound() { return containerHeader2; }
    /**
     * getCardOfflineMode returns progressBinding, filled from the progress argument.
     * getRvFavTrains returns valueText2, filled from guideline3. Only the constructor shows these
     * pairings.
     */
    public CardView getCardOfflineMode() { return progressBinding; }
    public RecyclerView getRvFavTrains() { return valueText2; }
    public RecyclerView getRecyclerView() { return thirdRecyclerView; }
    /**
     * Returns an included RecyclerHeadBinding stored in titleText, filled from the guideline2
     * argument, not a TextView.
     */
    public RecyclerHeadBinding getRecyclerViewHead() { return titleText; }
    public TextView getTvNotFound() { return titleView; }
    public TextView getTvFavTrainsSign() { return scrollView; }
    public LoadingBinding getLoadingView() { return subtitleText; }
    public ButtonBarBinding getHeaderLastSearchTrains() { return toolbarBinding; }
    public BaseCardTextBinding getCardTrainInfoIs() { return headerBinding; }
    public TrainInfoCardBinding getCardTrainInfoWithVd() { return footerBinding; }
    public FabCardBinding getCardTrainInfoOffline() { return contentBinding; }
    public TrainRoutesCardBindingBase getCardTrainInfoRoutes() { return menuContainer; }
    public ButtonCardBinding getCardScreenshots() { return container2; }
}
