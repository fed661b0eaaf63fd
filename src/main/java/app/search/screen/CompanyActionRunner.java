/*
 * Zero-argument action that calls the one-argument handler with the stored company, then runs the
 * follow-up action next, and returns Unit.
 */
package app.search.screen;

import kotlin.Unit;

import cz.melterel.etd.common.Company;

public final class CompanyActionRunner implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 handler;
    public final Company company;
    public final kotlin.jvm.functions.Function0 next;

    public CompanyActionRunner(kotlin.jvm.functions.Function1 handler, Company company, kotlin.jvm.functions.Function0 next) {
        this.handler = handler;
        this.company = company;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        // The handler runs first; if it throws, next is not called.
        handler.invoke(company);
        next.invoke();
        return Unit.INSTANCE;
    }
}
