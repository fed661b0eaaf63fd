package app.databinding;

import android.view.View;

import databinding.ViewDataBindingBase;

/**
 * Base for the station table binding, with no bound fields.
 */
abstract public class StationTableBaseBinding extends ViewDataBindingBase {
    public StationTableBaseBinding(int _bindingComponent, View _root, Object bindingComponent) {
        super(_bindingComponent, _root, bindingComponent);
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
