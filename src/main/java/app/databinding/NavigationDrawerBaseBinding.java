/*
 * Holds the four view references of the navigation drawer layout as final public fields fixed at
 * construction: the toolbar binding, the user info binding, the DrawerLayout and the
 * NavigationView. It binds no variables, since setVariable and onFieldChange return false, and
 * leaves flag handling to subclasses such as NavigationDrawerBinding.
 */
package app.databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.settings.ui.ToolbarBinding;

import databinding.ViewDataBindingBase;

abstract public class NavigationDrawerBaseBinding extends ViewDataBindingBase {

    /**
     * Null when slot 3 of the mapped bindings holds no view, as NavigationDrawerBinding passes it.
     */
    public final ToolbarBinding mAppBar;
    /**
     * Null when the user info include is absent, because bindUserInfo returns null for a null
     * slot.
     */
    public final UserInfoBinding mUserInfo;
    public final DrawerLayout mDrawer;
    public final NavigationView mNavigationView;
    public NavigationDrawerBaseBinding(Object bindingComponent, View root, ToolbarBinding appBar,
            UserInfoBinding userInfo,
                                       DrawerLayout drawer,
                                       NavigationView navigationView) {
        super(0, root, bindingComponent);
        mAppBar = appBar;
        mUserInfo = userInfo;
        mDrawer = drawer;
        mNavigationView = navigationView;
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
