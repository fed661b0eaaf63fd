/*
 * Coroutine body that copies the permission handler's allPermissionsGranted flag into the settings
 * view model's permissionsGranted, as Boolean.TRUE or Boolean.FALSE. It finishes in one step and
 * returns Unit.
 */
package app.settings.callbacks;

import Ia.Unit;

import Ma.Continuation;

import Na.CoroutineSingletons;

import Oa.SuspendLambda;

import Wa.Function2;

import a3.ResultUtils;

import app.devices.BluetoothPermissionHandler;

import coroutines.CoroutineScope;

import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel;

public final class BooleanStateCoroutine extends SuspendLambda implements Function2 {
    public final BluetoothPermissionHandler flag;
    public final SettingsFragmentViewModel viewModel;

    public BooleanStateCoroutine(BluetoothPermissionHandler flag, SettingsFragmentViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. Each call gives a fresh instance with the same handler
        // and view model.
        return new BooleanStateCoroutine(this.flag, this.viewModel, continuation);
    }

    @Override // Wa.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Builds the instance through create and runs its body at once with Unit.
        return ((BooleanStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.p0(result);
        // The flag is read when the body runs, not when the coroutine is created, so a later
        // change to the handler is seen.
        if (this.flag.allPermissionsGranted) {
            this.viewModel.permissionsGranted.i(Boolean.TRUE);
        } else {
            this.viewModel.permissionsGranted.i(Boolean.FALSE);
        }
        return Unit.a;
    }
}
