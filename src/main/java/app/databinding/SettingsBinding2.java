/*
 * A view binding for the settings screen's application card. The private constructor looks up each
 * view in the order of the fields. Most views go through required, which throws on a missing id,
 * and the first missing one stops construction. The three panel-sort views are looked up without
 * that check and may stay null. bind only wraps the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.melterel.etd.evmerio.R;

/**
 * View binding of the settings screen's application card (@id/card_setting_app in
 * fragment_settings): the display flags, the history, the sort orders, the visual and text modes.
 * The panel sort group and its buttons are optional: a layout without them leaves them null.
 */
public final class SettingsBinding2 implements ViewBinding {
    private final View rootView;
    /**
     * The seven display checkboxes, all required.
     */
    public final CheckBox mergeRowsBox;
    public final CheckBox searchHistoryBox;
    public final CheckBox highlightDepartureBox;
    public final CheckBox setGarteTorBox;
    public final CheckBox setEtcsActiveBox;
    public final CheckBox setTunnelBox;
    public final CheckBox setTrainLengthBox;
    public final Button eraseHistoryButton;
    /**
     * The list sort group and its two buttons are required, unlike the panel sort group below.
     */
    public final RadioGroup sortSettingGroup;
    public final RadioButton sortAscButton;
    public final RadioButton sortDescButton;
    @Nullable
    public final RadioGroup sortSettingPanelGroup;
    @Nullable
    public final RadioButton panelSortAscButton;
    @Nullable
    public final RadioButton panelSortDescButton;
    /**
     * The mode spinner and the two radio groups, each with its buttons, are required.
     */
    public final Spinner appChooseModeSpinner;
    public final RadioGroup visualSettingsGroup;
    public final RadioButton normalVisualButton;
    public final RadioButton pdfVisualButton;
    public final RadioGroup modeGroup;
    public final RadioButton normalModeButton;
    public final RadioButton alternativeModeButton;

    private SettingsBinding2(View view) {
        this.rootView = view;
        // Lookups run top to bottom, so if two views are missing, the first one in this order is
        // named in the exception.
        this.mergeRowsBox = required(view, R.id.mergeRowsBox);
        this.searchHistoryBox = required(view, R.id.searchHistoryBox);
        this.highlightDepartureBox = required(view, R.id.highlightDepartureBox);
        this.setGarteTorBox = required(view, R.id.setGarteTorBox);
        this.setEtcsActiveBox = required(view, R.id.setEtcsActiveBox);
        this.setTunnelBox = required(view, R.id.setTunnelBox);
        this.setTrainLengthBox = required(view, R.id.setTrainLengthBox);
        this.eraseHistoryButton = required(view, R.id.eraseHistoryButton);
        this.sortSettingGroup = required(view, R.id.sortSettingGroup);
        this.sortAscButton = required(view, R.id.sortAscButton);
        this.sortDescButton = required(view, R.id.sortDescButton);
        // These three lookups are not checked. Code reading them must allow null, as their
        // @Nullable annotations say.
        this.sortSettingPanelGroup = ViewBindings.findChildViewById(view, R.id.sortSettingPanelGroup);
        this.panelSortAscButton = ViewBindings.findChildViewById(view, R.id.panelSortAscButton);
        this.panelSortDescButton = ViewBindings.findChildViewById(view, R.id.panelSortDescButton);
        this.appChooseModeSpinner = required(view, R.id.appChooseModeSpinner);
        this.visualSettingsGroup = required(view, R.id.visualSettingsGroup);
        // The field names differ from the layout ids. normalVisualButton is radBtnNormalVisual,
        // pdfVisualButton is radBtnPdfVisual, and later alternativeModeButton is radBtnLargeText.
        this.normalVisualButton = required(view, R.id.radBtnNormalVisual);
        this.pdfVisualButton = required(view, R.id.radBtnPdfVisual);
        this.modeGroup = required(view, R.id.modeGroup);
        this.normalModeButton = required(view, R.id.radBtnNormalText);
        this.alternativeModeButton = required(view, R.id.radBtnLargeText);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Binds the card's views; throws naming the first required view that is missing. */
    public static SettingsBinding2 bind(View view) {
        // Any exception from the constructor passes through to the caller unchanged.
        return new SettingsBinding2(view);
    }

    /**
     * T is inferred from the field being assigned. If a view with this id has a different class,
     * the unchecked result fails with ClassCastException at that assignment, not here.
     */
    private static <T extends View> T required(View root, int id) {
        T found = ViewBindings.findChildViewById(root, id);
        if (found == null) {
            // getResourceName turns the numeric id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }
}
