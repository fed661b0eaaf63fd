/*
 * Wraps KeyModule.provide() as a Dagger factory. get() and the static provide() both forward to
 * it, so every call yields true, which get() boxes to a Boolean. create() hands out a single
 * shared instance instead of building a new one.
 */
package cz.melterel.etd.main.fragments.zbhv.model.database;

import dagger.internal.Factory;

public final class DialSyncViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    public DialSyncViewModel_HiltModules_KeyModule_ProvideFactory() {
    }

    @Override
    public Boolean get() {
        return provide();
    }

    public static DialSyncViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return DialSyncViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
    }

    public static boolean provide() {
        return DialSyncViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialised, which the JVM does only once, so
         * concurrent create() calls still share this one object.
         */
        private static final DialSyncViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DialSyncViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static DialSyncViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }
    }
}
