/*
 * Flow stage that wraps the downstream collector in a ValueCollector built with 3 and collects the
 * upstream through it. It passes COROUTINE_SUSPENDED back if upstream collection suspends and
 * returns Unit when collection completes.
 */
package app.flow3;

import app.flow2.AppComponent;
import app.flow2.Collector;
import app.ui.ValueCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ValueFlowWrapper implements AppComponent {
    public final AppComponent upstream;

    public ValueFlowWrapper(AppComponent upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(Collector collector, Continuation continuation) {
        ValueCollector innerCollector = new ValueCollector(3, collector);
        Object result = upstream.collect(innerCollector, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
