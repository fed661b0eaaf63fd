package app.search.screen;

/**
 * Each label is built once when the class loads and wraps the matching INSTANCE under its own key.
 */
public abstract class LabelComposables {
    public static final d0.c_2 trainNumberLabel = new d0.c_2(-221657831, false, TrainNumberLabel.INSTANCE);
    public static final d0.c_2 hvNumberLabel = new d0.c_2(-1308525665, false, HvNumberLabel.INSTANCE);
    public static final d0.c_2 companyLabel = new d0.c_2(-911465918, false, CompanyLabel.INSTANCE);
    public static final d0.c_2 calendarIcon = new d0.c_2(-1597835771, false, CalendarIconContent.INSTANCE);
}
