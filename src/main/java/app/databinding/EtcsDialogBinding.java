/*
 * Holds the views of the ETCS selection dialog: a list, a loading bar, an error text, a
 * download-again button and a divider. It carries no bound variables, so the implementation only
 * maps and stores these views, and callers drive them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewDataBindingBase;

public abstract class EtcsDialogBinding extends ViewDataBindingBase {

    /**
     * Passed as the first base constructor argument for every instance.
     */
    public static final int defaultFlags =
            0;
    public final Button downloadButton;
    public final View dividerView;
    public final ProgressBar loadingBar;
    public final RecyclerView etcsList;
    public final TextView errorText;

    public EtcsDialogBinding(Object o, View view,
                                Button downloadButton, View dividerView,
                                ProgressBar loadingBar, RecyclerView etcsList,
                                TextView errorText) {
        super(defaultFlags, view, o);
        this.downloadButton = downloadButton;
        this.dividerView = dividerView;
        this.loadingBar = loadingBar;
        this.etcsList = etcsList;
        this.errorText = errorText;
    }
}
