/*
 * Abstract binding for one info row that holds label, value and unit text views plus an infoData
 * field, which InfoRowBindingImpl reads on each binding pass; the trailing 0 declares no
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import zob.data.ZobActivityUIData;
import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends databinding.ViewDataBindingBase {
    public final TextView labelTextView;
    public final TextView valueTextView;
    public final TextView unitTextView;

    public ZobActivityUIData infoData;


    public InfoRowBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 0);
        this.labelTextView = textView;
        this.valueTextView = textView2;
        this.unitTextView = textView3;
    }
}
