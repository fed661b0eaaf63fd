/*
 * Suspend lambda that takes a Long, ignores it, and calls showChooseDialog on the captured
 * XMLFragment. invoke makes a fresh instance through create and runs invokeSuspend once with Unit,
 * so the dialog call happens synchronously inside invoke.
 */
package app.stations;

import base.Unit;
import coroutines.Continuation;
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import results.ResultUtils;

public final class RefreshCoroutine extends SuspendLambda implements Function2 {

    public final XMLFragment fragment;

    public RefreshCoroutine(XMLFragment xmlFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = xmlFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshCoroutine(this.fragment, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object value, Object continuation) {
        // The Long cast throws ClassCastException for any other argument type, even though the
        // value is then dropped.
        RefreshCoroutine refreshCoroutine = (RefreshCoroutine) create((Long) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        refreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        this.fragment.showChooseDialog();
        return Unit.INSTANCE;
    }
}
