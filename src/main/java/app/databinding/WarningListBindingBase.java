/*
 * Base for the warning list screen binding. It holds the screen's button, compose, progress, list
 * and text views as final fields and exposes six of them through getters named after their layout
 * ids.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class WarningListBindingBase extends ViewDataBindingBase {
    public final Button displayDialogButton;
    public final ComposeView composeFab;
    /**
     * Bound from fab_toggle_tunnel and kept as a field only.
     */
    public final FloatingActionButton fabToggleTunnel;
    public final ProgressBar loadingProgress;
    public final RecyclerView noteList;
    public final RecyclerView itemList;
    public final TextView warningText;

    public WarningListBindingBase(Object bindingComponent, View root, Button displayDialogButton, ComposeView composeFab, FloatingActionButton fabToggleTunnel, ProgressBar loadingProgress, RecyclerView noteList, RecyclerView itemList, TextView textSectionNode, TextView warningText) {
        super(0, root, bindingComponent);
        this.displayDialogButton = displayDialogButton;
        this.composeFab = composeFab;
        this.fabToggleTunnel = fabToggleTunnel;
        this.loadingProgress = loadingProgress;
        this.noteList = noteList;
        this.itemList = itemList;
        this.warningText = warningText;
    }

    // XMLFragment reads these views under their layout ids' names.
    public Button getBtnDisplayDialog() { return displayDialogButton; }
    /**
     * Returns the view bound from compose_fab.
     */
    public ComposeView getComposeView() { return composeFab; }
    /**
     * Returns loadingProgress, bound from pbLoading.
     */
    public ProgressBar getPbLoading() { return loadingProgress; }
    /**
     * Returns noteList, the RecyclerView bound from rvNote8.
     */
    public RecyclerView getSafeBottomList() { return noteList; }
    /**
     * Returns itemList, bound from rv_xml_items.
     */
    public RecyclerView getRvXmlItems() { return itemList; }
    /**
     * Returns warningText, bound from xml_warning_text.
     */
    public TextView getXmlWarningText() { return warningText; }
}
