package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_train_etcs, one ETCS document row: the train icon, the line name, the file
 * name and the button that opens the PDF. EtcsContentAdapter finds the views and builds it.
 */
public final class ItemTrainEtcsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnOpenEtcsPdf;
    public final ImageView ivTrainIcon;
    public final TextView tvLineFileNameItemEtcs;
    public final TextView tvLineNameItemEtcs;

    public ItemTrainEtcsBinding(ConstraintLayout rootView, Button btnOpenEtcsPdf, ImageView ivTrainIcon,
                                TextView tvLineFileNameItemEtcs, TextView tvLineNameItemEtcs) {
        this.rootView = rootView;
        this.btnOpenEtcsPdf = btnOpenEtcsPdf;
        this.ivTrainIcon = ivTrainIcon;
        this.tvLineFileNameItemEtcs = tvLineFileNameItemEtcs;
        this.tvLineNameItemEtcs = tvLineNameItemEtcs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
