/*
 * Holds the divider and RecyclerView of a list item binding and declares no observable local
 * fields. It inflates the zob_acquaintance_item_train_number layout through inflateInternal with a
 * null binding component and returns the result as this base type.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import cz.melterel.etd.evmerio.R;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ZobDetailBindingBase extends ViewDataBindingBase {
  public final View dividerBottom;

  public final RecyclerView zobDetailList;

  public ZobDetailBindingBase(Object _bindingComponent, View _root,
      View dividerBottom, RecyclerView zobDetailList) {
    super(0, _root, _bindingComponent);
    this.dividerBottom = dividerBottom;
    this.zobDetailList = zobDetailList;
  }

    public static ZobDetailBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.zob_acquaintance_item_train_number, root, attachToRoot, null);
    }
}
