package cz.melterel.etd;

import android.app.Application;

import generated.ComponentHolder;

import lambdas.IndexedLambda;

import managers.AppComponentManager;

/**
 * Base application class that owns the application component manager and resolves the
 * application component once on creation.
 */
public abstract class BaseApplication
    extends Application
    implements ComponentHolder
{
    /**
     * Makes the component lookup in onCreate happen at most once per instance.
     */
    public boolean initialized = false;
    public final AppComponentManager componentManager = new AppComponentManager(new IndexedLambda(13, this));

    @Override()
    public final Object component() {
        return componentManager.component();
    }

    @Override()
    public void onCreate() {
        if (!initialized) {
            initialized = true;
            // Throws ClassCastException if the component is not an EtdAppInjector or this is not
            // an EtdApp.
            EtdAppInjector injector = (EtdAppInjector) componentManager.component();
            EtdApp app = (EtdApp) this;
            // Nothing is injected into the app; only the component's presence is checked.
            injector.getClass();
        }
        // Runs on every call, after the guarded block.
        super.onCreate();
    }
}
