package app.core;

public final class FloatDragSuspendLambda extends Oa.i_2 implements Wa.f_2 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj2).floatValue();
        FloatDragSuspendLambda floatDragSuspendLambda = new FloatDragSuspendLambda(3, (Ma.d_2) obj3);
        Ia.H_2 unit = Ia.H_2.a;
        floatDragSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a3.f_2.p0(obj);
        return Ia.H_2.a;
    }

    public FloatDragSuspendLambda(int arity, Ma.d_2 continuation) {
        super(arity, continuation);
    }
}
