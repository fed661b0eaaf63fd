/*
 * Lookup table from SpecialSymbol ordinal to a small case number: SYMBOL_T maps to 1,
 * SYMBOL_TRIANGLE to 2, SYMBOL_PLUS to 3, and every other constant to 0.
 */
package app.stations;

import cz.melterel.etd.xmlttp.model.SpecialSymbol;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$cz$cdis$etd$xmlttp$model$SpecialSymbol;

    static {
        // Each NoSuchFieldError catch lets initialization finish if that constant is missing from
        // the SpecialSymbol present at run time.
        int[] ordinals = new int[SpecialSymbol.values().length];
        try {
            ordinals[SpecialSymbol.SYMBOL_T.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SpecialSymbol.SYMBOL_TRIANGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SpecialSymbol.SYMBOL_PLUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cz$cdis$etd$xmlttp$model$SpecialSymbol = ordinals;
    }
}
