/*
 * Holds the views of the concrete screen binding: two buttons, the header child binding, the
 * loading binding, the list and two text views. It also holds the mutable mViewModel slot, which
 * the concrete binding reads during executeBindings.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.vv.ui.TrainHeaderData;

public abstract class VvActivityBindingBase extends ViewDataBindingBase {
  public final Button btnDetail;

  public final Button btnOpenZob;

  public final TrainDetailBinding2 headerVvBinding;

  public final LoadingBinding loadingBinding;

  public final RecyclerView rvVv;

  public final TextView tvErrorMsg;

  public final TextView tvInvalidated;

  public TrainHeaderData mViewModel;

  public VvActivityBindingBase(Object _bindingComponent, View _root,
      Button btnDetail, Button btnOpenZob, TrainDetailBinding2 headerVvBinding,
      LoadingBinding loadingBinding, RecyclerView rvVv, TextView tvErrorMsg, TextView tvInvalidated) {
    // One observable local field is declared to the base, although onFieldChange in the concrete
    // binding reports no change.
    super(1, _root, _bindingComponent);
    this.btnDetail = btnDetail;
    this.btnOpenZob = btnOpenZob;
    this.headerVvBinding = headerVvBinding;
    this.loadingBinding = loadingBinding;
    this.rvVv = rvVv;
    this.tvErrorMsg = tvErrorMsg;
    this.tvInvalidated = tvInvalidated;
  }
}
