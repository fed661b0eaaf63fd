/*
 * Runs dependency setup when an activity's context becomes available. Kind 0 delegates to an XML
 * activity's injectComponent; any other kind injects a JWT login activity by reading the app
 * component from its generated component and assigning the repository, user-repository and
 * company-repository instances from the matching providers.
 */
package app.ui;

import android.content.Context;

import app.registration2.CompanyRepository;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.inject.InjectableActivity;
import app.launch.JwtLaunchComponent;
import cz.melterel.etd.AppComponent;
import cz.melterel.etd.ViewModelMapFactory;
import cz.melterel.etd.xmlttp.activities.XmlActivity;
import cz.melterel.etd.launch.JWTLoginActivity;
import cz.melterel.etd.model.repositories.UserRepo;
import cz.melterel.etd.model.repositories.interfaces.IETDRepository;

public final class JwtLoginCallback implements OnContextAvailableListener {

    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public JwtLoginCallback(androidx.appcompat.app.AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                ((XmlActivity) owner).injectComponent();
                return;
            default:
                // The injected flag lives on the InjectableActivity base, while the fields set
                // below need the JWTLoginActivity subtype; an injectable owner of another subtype
                // passes this first cast and throws ClassCastException at the second, after the
                // flag is already set.
                InjectableActivity base = (InjectableActivity) owner;
                if (!base.injected) {
                    base.injected = true;
                    JwtLaunchComponent component = (JwtLaunchComponent) base.generatedComponent();
                    JWTLoginActivity activity = (JWTLoginActivity) base;
                    JwtLaunchComponent jwtLaunchComponent = component;
                    AppComponent appComponent = ((ViewModelMapFactory) jwtLaunchComponent).appComponent;
                    activity.etdRepository = (IETDRepository) appComponent.etdRepositoryProvider.get();
                    activity.userRepo = (UserRepo) appComponent.userRepoProvider.get();
                    activity.companyRepository = (CompanyRepository) appComponent.companyRepositoryProvider.get();
                }
                return;
        }
    }

}
