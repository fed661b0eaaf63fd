/*
 * Abstract binding for one electric-traction row of the timetable list. The constructor stores the
 * row's Group, container, two dividers, an icon and six text views. Subclasses implement the
 * setters for rowState and viewModel, and inflate creates an instance from item_el_rail_in_xml
 * through DataBindingUtil.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import cz.melterel.etd.evmerio.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import databinding.ViewDataBindingBase;
import app.model.rows.RowRailSignal;

public abstract class XmlFragmentBinding7 extends ViewDataBindingBase {

    /**
     * Assigned in the static block rather than in the declaration, so it is not a compile-time
     * constant, and other classes read it at run time instead of inlining 0.
     */
    public static final int NONE;

    public final Group rowGroup;
    public final LinearLayout rowContainer;
    public final View dividerLeft;
    public final View dividerRight;
    public final ImageView iconImage;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final TextView quaternaryText;
    public final TextView quinaryText;
    public final TextView senaryText;

    /**
     * Public and mutable; nothing in this class assigns either field.
     */
    public RowRailSignal rowState;
    public XmlFragmentViewModel viewModel;

    static {
        NONE = 0;
    }

    public XmlFragmentBinding7(Object bindingComponent, View root, Group rowGroup, LinearLayout rowContainer, View dividerLeft, View dividerRight, ImageView iconImage, TextView primaryText, TextView secondaryText, TextView tertiaryText, TextView quaternaryText, TextView quinaryText, TextView senaryText) {
        // Views are stored in parameter order, and the six texts run from primary to senary.
        super(0, root, bindingComponent);
        this.rowGroup = rowGroup;
        this.rowContainer = rowContainer;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.senaryText = senaryText;
    }

    /**
     * Abstract; the concrete binding decides how a new row state reaches the views.
     */
    public abstract void setRowState(RowRailSignal rowRailSignal);

    public abstract void setViewModel(XmlFragmentViewModel xmlFragmentViewModel);

    /** The row of an electric-traction signal in the timetable list (layout item_el_rail_in_xml). */
    public static XmlFragmentBinding7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate infers the return type from the assignment, so a layout bound to
        // a different class would fail with ClassCastException in this method. With attachToParent
        // false, parent only supplies layout parameters, and the caller adds the root itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_el_rail_in_xml, parent, attachToParent);
    }
}
