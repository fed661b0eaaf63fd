/*
 * Flow stage that collects the upstream AppComponent through a LoadingDialogCollector built with 2
 * and the downstream collector. If upstream collection suspends, it returns COROUTINE_SUSPENDED so
 * the caller suspends too; otherwise it returns Unit once collection completes.
 */
package app.flow3;

import app.flow2.AppComponent;
import app.flow2.Collector;
import app.ui.LoadingDialogCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EmitFlowWrapper implements AppComponent {
    public final AppComponent upstream;

    public EmitFlowWrapper(AppComponent upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(Collector collector, Continuation continuation) {
        LoadingDialogCollector progressCollector = new LoadingDialogCollector(2, collector);
        Object result = upstream.collect(progressCollector, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
