/*
 * Abstract binding that holds three text views and the ZobZBData item they show. It leaves setItem
 * to subclasses such as the table binding, which marks itself dirty there.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBindingBase;
import zob.data.ZobZBData;

public abstract class TableStaticBinding extends ViewDataBindingBase {
   public ZobZBData item;
   public final TextView whenText;
   public final TextView whereText;
   public final TextView whomText;

   public TableStaticBinding(Object bindingComponent, View root, TextView whenText, TextView whereText, TextView whomText) {
      super(0, root, bindingComponent);
      this.whenText = whenText;
      this.whereText = whereText;
      this.whomText = whomText;
   }

   public abstract void setItem(ZobZBData item);
}
