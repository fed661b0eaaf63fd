package app.map4;

import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel;

import app.result.ResultUtils;

/**
 * Touches the model only through getClass, which throws NullPointerException if the model is null.
 * There is no suspension point.
 */
public final class ModelRefreshJob extends Oa.i_2 implements Wa.e_2 {
    public final MainXMLTTPViewModel model;

    public ModelRefreshJob(MainXMLTTPViewModel model, Ma.d_2 completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Ma.d_2 create(Object value, Ma.d_2 completion) {
        return new ModelRefreshJob(model, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ModelRefreshJob) create((coroutines.F_2) p1, (Ma.d_2) p2)).invokeSuspend(Ia.H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Na.a_2 coroutine = Na.a_2.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        this.model.getClass();
        return Ia.H_2.a;
    }
}
