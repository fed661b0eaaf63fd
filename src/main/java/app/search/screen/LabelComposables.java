/*
 * Holds four composable lambdas that wrap the singleton content objects for the train number, HV
 * number and company labels and the calendar icon. They are built once, when the class is
 * initialised, and each one is registered under its own fixed integer key.
 */
package app.search.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LabelComposables {
    public static final ComposableLambda trainNumberLabel = ComposableLambdaKt.composableLambdaInstance(-221657831, false, TrainNumberLabel.INSTANCE);
    public static final ComposableLambda hvNumberLabel = ComposableLambdaKt.composableLambdaInstance(-1308525665, false, HvNumberLabel.INSTANCE);
    public static final ComposableLambda companyLabel = ComposableLambdaKt.composableLambdaInstance(-911465918, false, CompanyLabel.INSTANCE);
    public static final ComposableLambda calendarIcon = ComposableLambdaKt.composableLambdaInstance(-1597835771, false, CalendarIconContent.INSTANCE);
}
