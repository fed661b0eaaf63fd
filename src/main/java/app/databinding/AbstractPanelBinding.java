/*
 * Base for panel bindings. The header row binding and three value texts come in through the
 * constructor. The six header labels are looked up by id in the root view. panelModel is a mutable
 * slot for the HeaderDataTemp being shown, and nothing in this class assigns it.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import app.nightmode.ui.HeaderDataTemp;
import cz.melterel.etd.evmerio.R;

public abstract class AbstractPanelBinding extends ViewDataBindingBase {
    public final RowBinding headerBinding;
    public final TextView value1;
    public final TextView value2;

    public HeaderDataTemp panelModel;

    public final TextView value3;

    /** The normal header's labels (HeaderFragmentNormal): errors, train, GSM strength, start and end stations, mode. */
    public final TextView outputRegionLabel, trainLabel, timeLabel, trainBtnStartLabel, trainBtnEndLabel, startDateTimeLabel;


    public AbstractPanelBinding(Object obj, View view, RowBinding headerRowBinding, TextView TextView1, TextView TextView2, TextView TextView3) {
        // Passes 1 as the first argument to ViewDataBindingBase, where the card and train-row
        // bases pass 0.
        super(1, view, obj);
        this.headerBinding = headerRowBinding;
        this.value1 = TextView1;
        this.value2 = TextView2;
        this.value3 = TextView3;
        // findViewById returns null when the id is absent from the inflated layout, so each of
        // these six labels is null for a layout that lacks it.
        this.outputRegionLabel = view.findViewById(R.id.output_region_label);
        this.trainLabel = view.findViewById(R.id.train_label);
        this.timeLabel = view.findViewById(R.id.time_label);
        this.trainBtnStartLabel = view.findViewById(R.id.train_btn_start_label);
        this.trainBtnEndLabel = view.findViewById(R.id.train_btn_end_label);
        this.startDateTimeLabel = view.findViewById(R.id.start_date_time_label);
    }
}
