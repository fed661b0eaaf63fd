/*
 * Inflates activity_xml_ttp without a parent, then confirms that each required child id is
 * present. For the first one that is absent, it throws NullPointerException whose message ends
 * with that id's resource name. Some ids are looked up with the result dropped, and
 * guideline_railway is kept without a check, so those may be absent without failing.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;


import cz.melterel.etd.evmerio.R;

/**
 * @see R.layout#activity_xml_ttp
 */
public final class XmlTtpActivityBinding {
    /**
     * Keeps only seven views. The other views that inflate checks must exist in the layout but are
     * not stored.
     */
    public final ConstraintLayout rootView;
    /**
     * Taken from R.id.fragment2. fragmentMap, guidelineMap and groupOffline are likewise required
     * by inflate.
     */
    public final FragmentContainerView fragment2;
    public final FragmentContainerView fragmentMap;
    public final Guideline guidelineMap;
    public final Group groupOffline;
    public final Guideline guidelineRailway;
    /** The A16 layout's split line (ValueCollector kind 0 moves it); null where the layout omits it. */
    public final Guideline guideline;

    /**
     * Can be called directly, skipping the presence checks inflate performs. Only guideline is
     * found here rather than passed in.
     */
    public XmlTtpActivityBinding(ConstraintLayout xmlTtpLayout,
                                  FragmentContainerView fragment2,
                                  FragmentContainerView fragmentMap,
                                  Guideline guidelineMap,
                                  Group groupOffline,
                                  Guideline guidelineRailway) {
        this.rootView = xmlTtpLayout;
        this.fragment2 = fragment2;
        this.fragmentMap = fragmentMap;
        this.guidelineMap = guidelineMap;
        this.groupOffline = groupOffline;
        this.guidelineRailway = guidelineRailway;
        this.guideline = xmlTtpLayout.findViewById(R.id.guideline);
    }

    public static XmlTtpActivityBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns the layout's root unattached and without
        // layout params derived from a parent. The caller attaches it, for example as the
        // activity's content.
        View root = inflater.inflate(R.layout.activity_xml_ttp, null, false);
        // Each check throws on the first missing id, so a layout lacking several ids reports only
        // the earliest one in this order.
        if (ViewBindings.findChildViewById(root, R.id.crossReadOnlyXml) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.crossReadOnlyXml));
        }
        // The result is discarded, so divider_a3, like fragment_spo_current, guideline and
        // guideline_spo below, may be absent.
        ViewBindings.findChildViewById(root, R.id.divider_a3);
        if (ViewBindings.findChildViewById(root, R.id.divider_a4) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.divider_a4));
        }
        if ((FragmentContainerView) ViewBindings.findChildViewById(root, R.id.fragment1) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment1));
        }
        FragmentContainerView fragment2 = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.fragment2);
        if (fragment2 == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment2));
        }
        if ((FragmentContainerView) ViewBindings.findChildViewById(root, R.id.fragment_header) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_header));
        }
        if ((FragmentContainerView) ViewBindings.findChildViewById(root, R.id.fragment_header_top_line) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_header_top_line));
        }
        FragmentContainerView fragmentMap = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.fragmentMap);
        if (fragmentMap == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragmentMap));
        }
        ViewBindings.findChildViewById(root, R.id.fragment_spo_current);
        Guideline guidelineMap = (Guideline) ViewBindings.findChildViewById(root, R.id.gl_map);
        if (guidelineMap == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.gl_map));
        }
        Group groupOffline = (Group) ViewBindings.findChildViewById(root, R.id.groupOffline);
        if (groupOffline == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.groupOffline));
        }
        ViewBindings.findChildViewById(root, R.id.guideline);
        // guideline45 is required, even though only the unchecked guideline is kept.
        if ((Guideline) ViewBindings.findChildViewById(root, R.id.guideline45) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.guideline45));
        }
        // Stored without a null check, so guidelineRailway is null when the layout lacks
        // guideline_railway.
        Guideline guidelineRailway = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline_railway);
        ViewBindings.findChildViewById(root, R.id.guideline_spo);
        // textView33 is required, and the TextView cast serves only this check.
        if ((TextView) ViewBindings.findChildViewById(root, R.id.textView33) == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.textView33));
        }
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new XmlTtpActivityBinding((ConstraintLayout) root, fragment2, fragmentMap, guidelineMap, groupOffline, guidelineRailway);
    }
}
