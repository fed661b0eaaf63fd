package app.search.screen;

import Ia.Unit;

import cz.melterel.etd.common.Company;

public final class CompanyActionRunner implements Wa.Function0 {
    public final Wa.Function1 handler;
    public final Company company;
    public final Wa.Function0 next;

    public CompanyActionRunner(Wa.Function1 handler, Company company, Wa.Function0 next) {
        this.handler = handler;
        this.company = company;
        this.next = next;
    }

    /**
     * handler always gets the company before next runs, and next is skipped if handler throws.
     */
    @Override
    public final Object invoke() {
        handler.invoke(company);
        next.invoke();
        return Unit.INSTANCE;
    }
}
