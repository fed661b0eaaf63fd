package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

import T.b5_2;

import cz.melterel.etd.evmerio.R;

/**
 * Text label. Kind 0 uses the default styling, and any other kind applies the textcolor resource
 * color.
 */
public final class LabelContent implements Function2 {
    public final int kind;
    public final String text;

    public LabelContent(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // flagsInt holds kind, not the composer flags.
        int flagsInt = kind;
        String str = text;
        switch (flagsInt) {
            case 0: {
                Composer composer2 = (Composer) composer;
                if ((((Number) flags).intValue() & 0xb) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    b5_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) composer;
                if ((((Number) flags).intValue() & 0xb) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The color is resolved on each call that is not skipped.
                    long color = ColorResources_androidKt.colorResource(R.color.textcolor, composer3, 0);
                    b5_2.b(str, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
