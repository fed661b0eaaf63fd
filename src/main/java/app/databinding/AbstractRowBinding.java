package app.databinding;

import android.view.View;

/**
 * Adds no members and forwards its three constructor arguments unchanged.
 */
public abstract class AbstractRowBinding extends S1.h_2 {
    public AbstractRowBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
