/*
 * Binds the navigation drawer layout to its views without binding any data. The public constructor
 * maps the root into six slots using sViewsWithIds. The private one casts slot 1 to the
 * DrawerLayout and slot 2 to the NavigationView, and binds the toolbar and user info includes from
 * slots 3 and 5. executeBindings only clears mDirtyFlags, and invalidateAll sets it to 0x1 and
 * requests a rebind, so hasPendingBindings reports true until that rebind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.settings.ui.ToolbarBinding;
import androidx.viewbinding.ViewBindings;

import cz.melterel.etd.evmerio.R;

import databinding.ViewDataBindingBase;

public final class NavigationDrawerBinding extends NavigationDrawerBaseBinding {

    /**
     * Maps the two include ids to their slots in the six-slot array: appBar to 3 and detail_user
     * to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.detail_user, 5);
    }
    public long mDirtyFlags;

    public NavigationDrawerBinding(View root) {
        this(root, ViewDataBindingBase.mapBindings(root, 6, null, sViewsWithIds));
    }

    private NavigationDrawerBinding(View root, Object[] bindings) {
        // The toolbar is bound only when slot 3 holds a view; otherwise the base receives null for
        // mAppBar.
        super(null, root, (bindings[3] != null) ? ToolbarBinding.bind((View) bindings[3]) : null,
                bindUserInfo(bindings[5]), (DrawerLayout) bindings[1],
                (NavigationView) bindings[2]);
        // Every bit is set here first, then invalidateAll at the end of the constructor replaces
        // the value with 0x1.
        mDirtyFlags = -1;
        mDrawer.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        if (bindings[4] != null) {
            FrameLayout contentFrame = (FrameLayout) (View) bindings[4];
        }
        mNavigationView.setTag(null);
        // Tags on the drawer, the root layout and the navigation view are cleared before
        // setRootTag(root) is called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Builds a UserInfoBinding from the included user info view by looking up four children in
     * turn, and returns null for null input. The variable i always holds the id being checked, so
     * when a lookup fails the NullPointerException names the first missing id. For example, with
     * imageView found but textViewUserInfo missing, the message ends in the resource name of
     * textViewUserInfo. imageView is only checked for presence and is not stored.
     */
    private static UserInfoBinding bindUserInfo(Object value) {
        final UserInfoBinding resourceHolder;
        if (value != null) {
            final View view = (View) value;
            int i = R.id.imageView;
            if (ViewBindings.findChildViewById(view, R.id.imageView) != null) {
                i = R.id.textViewUserInfo;
                final TextView textViewDescription = (TextView) ViewBindings.findChildViewById(view, R.id.textViewUserInfo);
                if (textViewDescription != null) {
                    i = R.id.textViewUserInfoSAPID;
                    final TextView textViewTitle = (TextView) ViewBindings.findChildViewById(view, R.id.textViewUserInfoSAPID);
                    if (textViewTitle != null) {
                        i = R.id.textViewVersionInfo;
                        final TextView textViewVersion = (TextView) ViewBindings.findChildViewById(view, R.id.textViewVersionInfo);
                        if (textViewVersion != null) {
                            resourceHolder = new UserInfoBinding();
                            resourceHolder.userInfoTextView = textViewDescription;
                            resourceHolder.sapIdTextView = textViewTitle;
                            resourceHolder.versionInfoTextView = textViewVersion;
                            return resourceHolder;
                        }
                    }
                }
            }
            final String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
            throw new NullPointerException(missingId);
        }
        return null;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
