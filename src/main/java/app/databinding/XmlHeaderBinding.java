/*
 * Header binding that includes three card layouts (navigation, train and technics) as child
 * bindings and has no data of its own. invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's own 0x8 flag first. Each then forwards to all three children, cast from
 * the base class's firstView, secondView and thirdView.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import cz.melterel.etd.evmerio.R;

public final class XmlHeaderBinding extends ItemBaseBinding {

    public static final IncludedLayouts includedLayouts;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: slot 0 includes the three card layouts into slots 1, 2 and 3, and the id
        // table fills slots 4 to 9.
        includedLayouts = new IncludedLayouts(10);
        String[] _includes0 = {"xml_header_card_navigation", "xml_header_card_train", "xml_header_card_technics"};
        int[] _bindingIds0 = {1, 2, 3};
        int[] _layoutIds0 = {R.layout.xml_header_card_navigation, R.layout.xml_header_card_train, R.layout.xml_header_card_technics};
        includedLayouts.setIncludes(0, _includes0, _bindingIds0, _layoutIds0);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_40_xml_header, 4);
        sViewsWithIds.put(R.id.gl_60_xml_header, 5);
        sViewsWithIds.put(R.id.empty_view_xml_header, 6);
        sViewsWithIds.put(R.id.tv_current_time_card_train, 7);
        sViewsWithIds.put(R.id.gl_65_horizontal_xml_header, 8);
        sViewsWithIds.put(R.id.gl_30_horizontal_xml_header, 9);
    }

    /**
     * firstView must be a CountedBinding, secondView a FlagValues and thirdView an
     * AbstractRowBinding. The casts below fail otherwise.
     */
    public XmlHeaderBinding(Object bindingComponent, View root, CountedBinding firstBinding,
            FlagValues secondBinding, AbstractRowBinding thirdBinding) {
        super(bindingComponent, root, firstBinding, secondBinding, thirdBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 marks a full rebind of this binding itself; the children are invalidated
            // separately, in the order first, third, second.
            mDirtyFlags = 0x8L;
        }
        ((CountedBinding) firstView).invalidateAll();
        ((AbstractRowBinding) thirdView).invalidateAll();
        ((FlagValues) secondView).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole header pending, even when this binding's own
        // flags are 0.
        if (((CountedBinding) firstView).hasPendingBindings()) {
                return true;
            }
        if (((AbstractRowBinding) thirdView).hasPendingBindings()) {
                return true;
            }
        if (((FlagValues) secondView).hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // This binding's own flags are cleared first; the children then run their pending
            // bindings in the same order as in invalidateAll.
            mDirtyFlags = 0;
        }
        ((CountedBinding) firstView).executePendingBindings();
        ((AbstractRowBinding) thirdView).executePendingBindings();
        ((FlagValues) secondView).executePendingBindings();
    }

    /**
     * Starts at 0, so this binding's own flag is unset until invalidateAll runs.
     */
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled; data reaches the cards only through their own bindings.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
