/*
 * Stores the five views of a download status card (refresh button, icon, progress bar, error text
 * and title text) as final fields. A subclass such as VdDownloadingBinding looks the views up in
 * its inflated layout and passes them to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DownloadStatusBinding extends databinding.ViewDataBindingBase {
    public final ImageButton refreshButton;
    public final ImageView downloadIcon;
    public final ProgressBar progressBar;
    public final TextView errorText;
    public final TextView titleText;


    /**
     * Each argument is stored as given, with no null check, so the subclass must pass views it
     * found in the layout.
     */
    public DownloadStatusBinding(Object obj, View view, ImageButton refreshButton, ImageView downloadIcon, ProgressBar progressBar, TextView errorText, TextView titleText) {
        super(obj, view, 0);
        this.refreshButton = refreshButton;
        this.downloadIcon = downloadIcon;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.titleText = titleText;
    }
}
