package app.databinding;

import android.view.View;

import databinding.ViewDataBindingBase;

/**
 * The binding of the timetable header's train card (xml_header_card_train), which TrainCardBinding
 * implements. Adds no members and forwards its three constructor arguments unchanged.
 */
public abstract class FlagValues extends ViewDataBindingBase {
    public FlagValues(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
