/*
 * Holds three children of a row layout as Object fields, because the two constructors store
 * different types. One stores three TextViews and uses no local fields; the other stores three
 * included bindings and uses three. Callers must cast each field to the type its constructor
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final Object firstView;

    public final Object secondView;

    public final Object thirdView;

    public ItemBaseBinding(Object _bindingComponent, View _root, TextView firstView, TextView secondView, TextView thirdView) {
        super(_bindingComponent, _root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public ItemBaseBinding(Object _bindingComponent, View _root, CountedBinding firstView, FlagValues secondView, AbstractRowBinding thirdView) {
        super(_bindingComponent, _root, 3);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
