package app.map4;

import app.dialogs2.ReportObligationController;
import app.model.rows.Speedometer;
import app.result.ResultUtils;

/**
 * Coroutine body that passes one Speedometer reading to updateSpeed. It has no suspension point,
 * so one invokeSuspend call completes it.
 */
public final class RideStatusCollector extends Oa.i_2 implements Wa.e_2 {
    public final ReportObligationController repository;
    public final Speedometer status;

    public RideStatusCollector(ReportObligationController repository, Speedometer status, Ma.d_2 completion) {
        super(2, completion);
        this.repository = repository;
        this.status = status;
    }

    @Override
    public final Ma.d_2 create(Object value, Ma.d_2 completion) {
        return new RideStatusCollector(repository, status, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RideStatusCollector) create((coroutines.F_2) p1, (Ma.d_2) p2)).invokeSuspend(Ia.H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Na.a_2 coroutine = Na.a_2.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any update is made.
        ResultUtils.throwOnFailure(result);
        this.repository.updateSpeed(this.status);
        return Ia.H_2.a;
    }
}
