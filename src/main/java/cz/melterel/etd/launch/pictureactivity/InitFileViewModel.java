/*
 * An empty ViewModel with no fields or methods of its own.
 */
package cz.melterel.etd.launch.pictureactivity;

import androidx.lifecycle.ViewModel;

public final class InitFileViewModel extends ViewModel {
}
