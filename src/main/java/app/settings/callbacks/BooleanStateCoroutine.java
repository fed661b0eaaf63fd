package app.settings.callbacks;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.devices.BluetoothPermissionHandler;

import kotlinx.coroutines.CoroutineScope;

import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel;

/**
 * Finishes in a single step without suspending and always returns Unit.
 */
public final class BooleanStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BluetoothPermissionHandler flag;
    public final SettingsFragmentViewModel viewModel;

    public BooleanStateCoroutine(BluetoothPermissionHandler flag, SettingsFragmentViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
        this.viewModel = viewModel;
    }

    /**
     * create ignores value and carries both fields into the new instance.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BooleanStateCoroutine(this.flag, this.viewModel, continuation);
    }

    @Override // Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((BooleanStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The flag is read once per run, so permissionsGranted matches allPermissionsGranted only
        // as of that moment. A later change needs another run.
        if (this.flag.allPermissionsGranted) {
            this.viewModel.permissionsGranted.postValue(Boolean.TRUE);
        } else {
            this.viewModel.permissionsGranted.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
