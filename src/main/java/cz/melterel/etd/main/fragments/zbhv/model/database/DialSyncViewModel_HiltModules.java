/*
 * Holds two nested module classes: BindsModule declares DialSyncViewModel bound as a ViewModel,
 * and KeyModule's provide() always returns true. Neither class can be constructed from outside.
 */
package cz.melterel.etd.main.fragments.zbhv.model.database;

import androidx.lifecycle.ViewModel;

public final class DialSyncViewModel_HiltModules {
    private DialSyncViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(DialSyncViewModel vm);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
