package cz.melterel.etd;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import lambdas.IndexedLambda;

/**
 * Base application class that owns the application component manager and resolves the
 * application component once on creation.
 */
public abstract class BaseApplication
    extends Application
    implements GeneratedComponentManager<Object>
{
    /**
     * Makes the component lookup in onCreate happen at most once per instance.
     */
    public boolean initialized = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new IndexedLambda(13, this));

    @Override()
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override()
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            // Throws ClassCastException if the component is not an EtdAppInjector or this is not
            // an EtdApp.
            EtdAppInjector injector = (EtdAppInjector) componentManager.generatedComponent();
            EtdApp app = (EtdApp) this;
            // Nothing is injected into the app; only the component's presence is checked.
            injector.getClass();
        }
        // Runs on every call, after the guarded block.
        super.onCreate();
    }
}
