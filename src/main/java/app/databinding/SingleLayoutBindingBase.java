/*
 * Abstract binding base whose only view reference is the root ConstraintLayout, stored once by the
 * constructor for subclasses to use.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ViewDataBindingBase;

public abstract class SingleLayoutBindingBase extends ViewDataBindingBase {
    public final ConstraintLayout layoutRoot;

    public SingleLayoutBindingBase(Object obj, View view, ConstraintLayout constraintLayout) {
        super(0, view, obj);
        this.layoutRoot = constraintLayout;
    }
}
