/*
 * Reads the Bluetooth adapter held by a GPSMainScreenViewModel, turns its bonded devices into a
 * list and publishes that list on the view model's bonded-devices state flow. create builds a
 * fresh instance bound to a completion, and invoke builds one and runs invokeSuspend at once. The
 * body never returns COROUTINE_SUSPENDED, so it finishes in a single step.
 */
package app.devices;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import android.bluetooth.BluetoothAdapter;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel;

import java.util.List;
import java.util.Set;

public final class BondedDevicesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final GPSMainScreenViewModel viewModel;

   public BondedDevicesLoader(GPSMainScreenViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new BondedDevicesLoader(this.viewModel, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope argument is only cast and passed to create. The new instance runs with Unit as
      // its resume value.
      return ((BondedDevicesLoader)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown here, before any view model state is touched.
      ResultKt.throwOnFailure(result);
      GPSMainScreenViewModel viewModel = this.viewModel;
      BluetoothAdapter adapter = (BluetoothAdapter) viewModel.adapterHolder.getValue();
      Set bondedDevices;
      // A missing adapter or device set yields an empty list.
      if (adapter == null || (bondedDevices = adapter.getBondedDevices()) == null) {
         bondedDevices = EmptySet.INSTANCE;
      }
      // The published value is a list built from the set's elements, not the set itself.
      List list = CollectionsKt.toList((Iterable) bondedDevices);
      MutableStateFlow devicesFlow = viewModel.getBondedDevicesFlow();
      // Collectors of the state flow receive this list as its current value.
      devicesFlow.setValue(list);
      return Unit.INSTANCE;
   }
}
