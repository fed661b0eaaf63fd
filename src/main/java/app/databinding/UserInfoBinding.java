package app.databinding;

import android.widget.TextView;

/**
 * The user info block at the bottom of the navigation drawer (detail_user): the user's name, SAP
 * id and the app version. NavigationDrawerBinding fills it when the layout holds the block.
 */
public final class UserInfoBinding {
    public TextView userInfoTextView;
    public TextView sapIdTextView;
    public TextView versionInfoTextView;
}
