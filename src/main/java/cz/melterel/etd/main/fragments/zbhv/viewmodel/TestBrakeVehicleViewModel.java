/*
 * A ViewModel subclass with no fields or methods of its own.
 */
package cz.melterel.etd.main.fragments.zbhv.viewmodel;

import androidx.lifecycle.ViewModel;

public final class TestBrakeVehicleViewModel extends ViewModel {

}
