/*
 * Injects dependencies into a login activity, or delegates injection to an integrated activity,
 * when the activity's context becomes available. For the login case it reads the app component
 * held by the generated component and copies the repository and user-repository instances from its
 * providers into activity fields.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.launch.EvmerioLaunchComponent;
import cz.melterel.etd.AppComponent;
import cz.melterel.etd.ViewModelMapFactory;
import cz.melterel.etd.xmlttp.activities.XMLIntegratedTTPActivity;
import cz.melterel.etd.launch.EvmerioLoginActivity;
import cz.melterel.etd.model.repositories.UserRepo;
import cz.melterel.etd.model.repositories.interfaces.IETDRepository;

public final class EvmerioLoginCallback implements OnContextAvailableListener {

    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public EvmerioLoginCallback(androidx.appcompat.app.AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // kind 0 expects an XMLIntegratedTTPActivity owner and any other value a
        // EvmerioLoginActivity. A wrong pairing throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((XMLIntegratedTTPActivity) owner).injectComponent();
                return;
            default:
                EvmerioLoginActivity activity = (EvmerioLoginActivity) owner;
                if (!activity.injected) {
                    // The flag is set before the component is fetched, so a second callback, or a
                    // retry after a failing provider, skips the block and leaves the fields as
                    // they are.
                    activity.injected = true;
                    EvmerioLaunchComponent component = (EvmerioLaunchComponent) activity.generatedComponent();
                    EvmerioLaunchComponent evmerioLaunchComponent = component;
                    AppComponent appComponent = ((ViewModelMapFactory) evmerioLaunchComponent).appComponent;
                    activity.etdRepository = (IETDRepository) appComponent.etdRepositoryProvider.get();
                    activity.userRepo = (UserRepo) appComponent.userRepoProvider.get();
                }
                return;
        }
    }

}
