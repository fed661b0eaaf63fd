/*
 * Holds the divider view and four text labels of a status labels layout as final public fields,
 * set once in the constructor. It binds nothing itself: setVariable and onFieldChange return false
 * for every id, so subclasses supply any rebinding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBindingBase;

abstract public class StatusLabelsBaseBinding extends ViewDataBindingBase {

    public final View mDivider;
    public final TextView mLabelA;
    public final TextView mLabelB;
    public final TextView mLabelC;
    public final TextView mLabelD;

    public StatusLabelsBaseBinding(Object bindingComponent, View root, View divider,
            TextView labelA, TextView labelB, TextView labelC, TextView labelD) {
        super(0, root, bindingComponent);
        mDivider = divider;
        mLabelA = labelA;
        mLabelB = labelB;
        mLabelC = labelC;
        mLabelD = labelD;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
