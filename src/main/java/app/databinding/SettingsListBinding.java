/*
 * Abstract binding for a server settings screen: change, save and select buttons, edit fields for
 * server, port and password, a card, a recycler list and an included HeaderRefreshBinding. Every
 * field is final; the constructor only passes the root view and the component object to
 * ViewDataBindingBase and stores each view in the field of the same name.
 */
package app.databinding;

import databinding.ViewDataBindingBase;
import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;


public abstract class SettingsListBinding extends ViewDataBindingBase {
    public final Button btnChangeServer;
    public final Button btnSaveServer;
    public final Button btnSelectServer;
    public final CardView cardView;
    /**
     * The included results header, of which only the refresh button is kept.
     */
    public final HeaderRefreshBinding contentBinding;
    public final TextView firstGroup;
    public final EditText firstPasswordEditText;
    public final EditText firstPortEditText;
    public final EditText firstServerEditText;
    /**
     * Each ConstraintLayout Group changes the visibility of all the views it references together,
     * so one visibility call affects every view the group lists in the layout.
     */
    public final Group groupServerPassword;
    public final Group groupServerPort;
    public final Group groupServerUrl;
    public final Group groupSettingsHeader;
    public final RecyclerView recyclerView;
    public final TextView secondGroup;
    public final TextView tvCurrentServer;
    public final TextView tvSelectServer;
    public final TextView tvServerPassword;
    public final TextView tvServerPort;

    /**
     * The parameters follow the field declaration order, which is alphabetical, so a caller passes
     * the three Buttons first and tvServerPort last.
     */
    public SettingsListBinding(Object dataBinding, View root, Button btnChangeServer, Button btnSaveServer, Button btnSelectServer, CardView cardView, HeaderRefreshBinding contentBinding, TextView firstGroup, EditText firstPasswordEditText, EditText firstPortEditText, EditText firstServerEditText, Group groupServerPassword, Group groupServerPort, Group groupServerUrl, Group groupSettingsHeader, RecyclerView recyclerView, TextView secondGroup, TextView tvCurrentServer, TextView tvSelectServer, TextView tvServerPassword, TextView tvServerPort) {
        super(0, root, dataBinding);
        this.btnChangeServer = btnChangeServer;
        this.btnSaveServer = btnSaveServer;
        this.btnSelectServer = btnSelectServer;
        this.cardView = cardView;
        this.contentBinding = contentBinding;
        this.firstGroup = firstGroup;
        this.firstPasswordEditText = firstPasswordEditText;
        this.firstPortEditText = firstPortEditText;
        this.firstServerEditText = firstServerEditText;
        this.groupServerPassword = groupServerPassword;
        this.groupServerPort = groupServerPort;
        this.groupServerUrl = groupServerUrl;
        this.groupSettingsHeader = groupSettingsHeader;
        this.recyclerView = recyclerView;
        this.secondGroup = secondGroup;
        this.tvCurrentServer = tvCurrentServer;
        this.tvSelectServer = tvSelectServer;
        this.tvServerPassword = tvServerPassword;
        this.tvServerPort = tvServerPort;
    }
}
