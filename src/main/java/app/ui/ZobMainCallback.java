/*
 * Runs dependency setup for one of three activity types when its context becomes available, chosen
 * by kind. Kind 0 delegates to an XML TTP activity's injectComponent, kind 1 fetches the database
 * through a main activity's generated component, and any other kind fetches a component for a Zob
 * activity.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import app.inject.InjectableActivity;
import app.main.MainComponent;
import cz.melterel.etd.main.MainActivity;
import app.zob.PriveLorComponent;
import cz.melterel.etd.ViewModelMapFactory;
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity;
import cz.melterel.etd.model.database.DatabaseInstance;
import cz.melterel.etd.zob.ui.ZobActivity;

public final class ZobMainCallback implements OnContextAvailableListener {

    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity owner;

    public ZobMainCallback(androidx.appcompat.app.AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.kind) {
            case 0:
                ((XmlTTPActivity) owner).injectComponent();
                return;
            case 1:
                MainActivity activity = (MainActivity) owner;
                // isInitialized keeps this branch to the first callback per main activity; it is
                // set before the component fetch, so a throwing provider is not retried.
                if (!activity.isInitialized) {
                    activity.isInitialized = true;
                    MainComponent component = (MainComponent) activity.generatedComponent();
                    MainComponent mainComponent = component;
                    DatabaseInstance databaseInstance = (DatabaseInstance) ((ViewModelMapFactory) mainComponent).appComponent.databaseProvider.get();
                } else {
                    return;
                }
                break;
            default:
                // Any kind other than 0 and 1 lands here; the owner must be both an
                // InjectableActivity and a ZobActivity, or a cast throws ClassCastException.
                InjectableActivity base = (InjectableActivity) owner;
                if (!base.injected) {
                    base.injected = true;
                    PriveLorComponent component2 = (PriveLorComponent) base.generatedComponent();
                    ZobActivity activity2 = (ZobActivity) base;
                    component2.getClass();
                } else {
                    return;
                }
        }
    }

}
