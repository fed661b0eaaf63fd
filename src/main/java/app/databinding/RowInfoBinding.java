/*
 * Abstract row binding that holds references to the views of one timetable row: four corner views,
 * a Group, a separator, six icons, a container and twelve text labels. The constructor stores
 * them, and the getters return some labels under layout-id names for callers that index by those
 * names. The three data fields start null, and this class never assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel;
import databinding.ViewDataBindingBase;
import app.model.rows.DetailCallbacks;
import app.model.rows.StationItem;

public abstract class RowInfoBinding extends ViewDataBindingBase {

    public final Group groupLayout;
    public final View topLeftView;
    public final View bottomLeftView;
    public final View topRightView;
    public final ImageView firstIcon;
    public final ImageView fourthIcon;
    public final ImageView secondIcon;
    public final ImageView fifthIcon;
    public final ImageView thirdIcon;
    public final ImageView sixthIcon;
    public final TextView seventhLabel;
    public final LinearLayout rowContainer;
    public final View separatorView;
    public final TextView eighthLabel;
    public final View bottomRightView;
    public final TextView ninthLabel;
    public final TextView tenthLabel;
    public final TextView eleventhLabel;
    public final TextView fifthLabel;
    public final TextView twelfthLabel;
    public final TextView fourthLabel;
    public final TextView thirdLabel;
    public final TextView sixthLabel;
    public final TextView firstLabel;
    public final TextView secondLabel;
    /**
     * These public fields are not set by the constructor or by any method here.
     */
    public DetailCallbacks detailCallbacks;
    public XmlFragmentViewModel viewModel;
    public StationItem item;

    /**
     * Arguments are positional, and their order differs from the field declarations. The four
     * corner views come first, in the order top-left, top-right, bottom-left, bottom-right. The
     * Group is sixth and the separator seventh. The icons and labels follow in the order first to
     * sixth and first to twelfth. Swapping two views of the same type still compiles but wires the
     * wrong view.
     */
    public RowInfoBinding(Object obj, View view, View view2, View view3, View view4, View view5, Group group, View view6, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        super(0, view, obj);
        this.topLeftView = view2;
        this.topRightView = view3;
        this.bottomLeftView = view4;
        this.bottomRightView = view5;
        this.groupLayout = group;
        this.separatorView = view6;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
        this.fourthIcon = imageView4;
        this.fifthIcon = imageView5;
        this.sixthIcon = imageView6;
        this.rowContainer = linearLayout;
        this.firstLabel = textView;
        this.secondLabel = textView2;
        this.thirdLabel = textView3;
        this.fourthLabel = textView4;
        this.fifthLabel = textView5;
        this.sixthLabel = textView6;
        this.seventhLabel = textView7;
        this.eighthLabel = textView8;
        this.ninthLabel = textView9;
        this.tenthLabel = textView10;
        this.eleventhLabel = textView11;
        this.twelfthLabel = textView12;
    }

    // The brake and speed views under their layout ids (tv_brake_, tv_brake1, tv_brake_2,
    // tv_train_speed), as the timetable list's adapter reads them.
    public TextView getTvBrake() { return secondLabel; }
    public TextView getTvBrake1() { return thirdLabel; }
    /**
     * getColumn6 returns ninthLabel, the ninth text argument. The other getters return
     * secondLabel, thirdLabel, fourthLabel and twelfthLabel. Reordering the constructor arguments
     * therefore changes what these getters hand out.
     */
    public TextView getColumn6() { return ninthLabel; }
    public TextView getTvBrake2() { return fourthLabel; }
    public TextView getTvTrainSpeed() { return twelfthLabel; }
}
