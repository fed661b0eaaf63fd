/*
 * Runs dependency setup when an activity's context becomes available, with kind choosing the owner
 * type. Kind 0 delegates to the integrated SPO activity's injectComponent; any other kind expects
 * a MainComposeActivity, and a different owner throws ClassCastException.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.maincompose.FlowComponent;
import cz.melterel.etd.ViewModelMapFactory;
import cz.melterel.etd.main_compose.MainComposeActivity;
import cz.melterel.etd.model.database.DatabaseInstance;
import cz.melterel.etd.xmlttp.activities.XMLIntegratedSPOActivity;

public final class IntegratedSpoCallback implements OnContextAvailableListener {

    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public IntegratedSpoCallback(androidx.appcompat.app.AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                ((XMLIntegratedSPOActivity) owner).injectComponent();
                return;
            default:
                MainComposeActivity activity = (MainComposeActivity) owner;
                // injectionDone is flipped before the component is read, so only the first
                // callback reaches the database provider, even if that call throws.
                if (!activity.injectionDone) {
                    activity.injectionDone = true;
                    FlowComponent component = (FlowComponent) activity.generatedComponent();
                    FlowComponent flowComponent = component;
                    DatabaseInstance databaseInstance = (DatabaseInstance) ((ViewModelMapFactory) flowComponent).appComponent.databaseProvider.get();
                }
                return;
        }
    }

}
