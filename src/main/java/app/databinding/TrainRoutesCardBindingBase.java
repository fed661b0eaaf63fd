/*
 * Holds the root card and the RecyclerView that the concrete card binding picks out of its mapped
 * slots, and tells the base it tracks no observable local fields.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TrainRoutesCardBindingBase extends ViewDataBindingBase {
  public final CardView headerCard;

  public final RecyclerView paIdentsList;

  public TrainRoutesCardBindingBase(Object _bindingComponent, View _root,
      CardView headerCard, RecyclerView paIdentsList) {
    super(0, _root, _bindingComponent);
    this.headerCard = headerCard;
    this.paIdentsList = paIdentsList;
  }
}
