/*
 * Asks the permission handler whether all permissions are granted, stores the answer in the view
 * model's permissionGranted field and has the view model refresh its UI state. When permissions
 * are granted, it also launches BondedDevicesLoader in the view model's scope on the IO
 * dispatcher, so the device list is filled by a separate coroutine. create and invoke build a
 * fresh instance per start and run it at once. The body never suspends.
 */
package app.devices;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import androidx.lifecycle.ViewModelKt;
import app.scope.ContextScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel;

public final class ConnectionCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BluetoothPermissionHandler handler;
   public final GPSMainScreenViewModel viewModel;

   public ConnectionCheckCoroutine(BluetoothPermissionHandler handler, GPSMainScreenViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.handler = handler;
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ConnectionCheckCoroutine(this.handler, this.viewModel, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ConnectionCheckCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The permission check runs once per start of this coroutine. Its result picks the branch
      // below.
      boolean granted = this.handler.getAllPermissionsGranted();
      GPSMainScreenViewModel viewModel = this.viewModel;
      if (granted) {
         // Both branches write permissionGranted before calling refreshUiState, so the flag is
         // already current when the refresh runs.
         viewModel.permissionGranted = true;
         CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
         CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
         // Load the bonded devices off the main thread.
         BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new BondedDevicesLoader(viewModel, null));
         // launch returns without waiting for the loader. This refresh can therefore run before
         // the bonded-device list has been published.
         viewModel.refreshUiState();
      } else {
         viewModel.permissionGranted = false;
         viewModel.refreshUiState();
      }
      return Unit.INSTANCE;
   }
}
