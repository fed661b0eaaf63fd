/*
 * Stores the state of RequestBuilder.buildTimeTable across a suspension: from and to station
 * strings, two boolean flags, a timestamp and a query string, besides label and result.
 */
package app.evmerio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchQueryContinuation extends ContinuationImpl {
    public String fromStation;
    public boolean isFirst;
    public boolean isLast;
    public int label;
    public Object result;
    public final RequestBuilder repository;
    public String toStation;
    public long timestamp;
    public String query;

    public SearchQueryContinuation(RequestBuilder requestBuilder, Continuation continuation) {
        super(continuation);
        this.repository = requestBuilder;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Marks label with Integer.MIN_VALUE (3 becomes -2147483645) and re-enters buildTimeTable
        // with this object.
        return this.repository.buildTimeTable(null, false, false, null, 0L, null, this);
    }
}
