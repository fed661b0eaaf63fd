/*
 * Callback interface that receives an Intent through its one method.
 */
package app.stations;

import android.content.Intent;

public interface IntentListener {
    void onIntent(Intent intent);
}
