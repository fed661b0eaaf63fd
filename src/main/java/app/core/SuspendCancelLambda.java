/*
 * A two-argument suspend block bound to one GarteTorBaseBinding. create copies that binding into a
 * new instance and invoke creates and runs it at once. The body sets owner.cancelled to true
 * before calling trigger.f(null), so that call already sees the flag.
 */
package app.core;

public final class SuspendCancelLambda extends Oa.i_2 implements Wa.e_2 {
    public final GarteTorBaseBinding owner;

    public SuspendCancelLambda(GarteTorBaseBinding garteTorBaseBinding, Ma.d_2 continuation) {
        super(2, continuation);
        owner = garteTorBaseBinding;
    }

    @Override
    public final Ma.d_2 create(Object obj, Ma.d_2 continuation) {
        return new SuspendCancelLambda(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendCancelLambda) create(obj, (Ma.d_2) obj2)).invokeSuspend(Ia.H_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a3.f_2.p0(obj);
        GarteTorBaseBinding event = owner;
        event.cancelled = true;
        event.trigger.f(null);
        return Ia.H_2.a;
    }
}
