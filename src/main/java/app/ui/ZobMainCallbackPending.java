package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import app.main.MainComponent;
import cz.melterel.etd.ViewModelMapFactory;
import cz.melterel.etd.main.MainActivity;
import cz.melterel.etd.model.database.DatabaseInstance;

/**
 * Kind 1 of ZobMainCallback (MainActivity's injection), moved out of it until MainActivity is in
 * the build; then it goes back as ZobMainCallback's case 1. Out of the build.
 */
final class ZobMainCallbackPending {
    static void onContextAvailable(int kind, AppCompatActivity owner) {
        switch (kind) {
            case 1:
                MainActivity activity = (MainActivity) owner;
                // MainActivity uses its own isInitialized flag, so initialization runs at most
                // once per activity.
                if (!activity.isInitialized) {
                    activity.isInitialized = true;
                    MainComponent component = (MainComponent) activity.generatedComponent();
                    MainComponent mainComponent = component;
                    DatabaseInstance databaseInstance = (DatabaseInstance) ((ViewModelMapFactory) mainComponent).appComponent.databaseProvider.get();
                } else {
                    // A repeated callback returns here, and every other path leaves the switch and
                    // ends the same way.
                    return;
                }
                break;
        }
    }
}
