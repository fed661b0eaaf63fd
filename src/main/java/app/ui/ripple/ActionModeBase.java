/*
 * Abstract action-mode base where subclasses supply every menu, title, subtitle and custom-view
 * operation. The base itself only carries an arbitrary tag object and the titleOptional flag.
 * RippleNode uses tag for its drawing helper and titleOptional as its bounded flag.
 */
package app.ui.ripple;

import android.view.MenuInflater;
import android.view.View;

import app.overscroll.ActionModeApi;

public abstract class ActionModeBase implements ActionModeApi {
    public Object tag;
    public boolean titleOptional;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract n.m_2 getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitleRes(int i);

    public abstract void setSubtitle(CharSequence charSequence);

    public abstract void setTitleRes(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setTitleOptional(boolean z);
}
