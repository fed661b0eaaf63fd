package app.core;

/**
 * This is the no-op drag-start callback. Each invoke builds a fresh instance and returns Unit
 * without suspending.
 */
public final class DragStartSuspendLambda extends Oa.i_2 implements Wa.f_2 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        DragStartSuspendLambda dragStartSuspendLambda = new DragStartSuspendLambda(3, (Ma.d_2) obj3);
        Ia.H_2 unit = Ia.H_2.a;
        dragStartSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a3.f_2.p0(obj);
        return Ia.H_2.a;
    }

    public DragStartSuspendLambda(int arity, Ma.d_2 continuation) {
        super(arity, continuation);
    }
}
