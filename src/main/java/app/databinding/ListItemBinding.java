/*
 * Holds the views of a list row: an included BrakePercentBinding4 layout, two texts and two
 * dividers. It also holds the TracksInfo and GapItem variables that subclasses bind, and has no
 * binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.map.items.GapItem;
import app.model.rows.TracksInfo;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
   public final BrakePercentBinding4 layoutBinding;
   public final TextView textPrimary;
   public final TextView textSecondary;
   public final View dividerTop;
   public final View dividerBottom;
   public TracksInfo listModel;
   public GapItem presenter;
   public static final int sNoIncludeId = 0;

   public ListItemBinding(Object component, View root, BrakePercentBinding4 layoutBinding, TextView textPrimary, TextView textSecondary, View dividerTop, View dividerBottom) {
      // The 1 tells ViewDataBinding to reserve one slot for an observed local field.
      super(component, root, 1);
      this.layoutBinding = layoutBinding;
      this.textPrimary = textPrimary;
      this.textSecondary = textSecondary;
      this.dividerTop = dividerTop;
      this.dividerBottom = dividerBottom;
   }
}
