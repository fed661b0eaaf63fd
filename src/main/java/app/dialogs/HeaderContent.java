package app.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;

import androidx.compose.material3.ColorSchemeKt;
import T.H1_2;
import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.graphics.RectangleShapeKt;

/**
 * Full-width header card that hosts MessageCard.
 */
public final class HeaderContent implements Function2 {
    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        if ((((Number) flags).intValue() & 0xb) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            float padding = 16;
            // The same value 16 is passed to both I.e_2.a calls, so change them together.
            Modifier graphicsModifier = ClipKt.clip(modifier, I.e_2.a(padding));
            ColorScheme colors = (ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme());
            // Background and the second color argument both read color p from the theme.
            CardKt.Card(androidx.compose.foundation.a_2.b(graphicsModifier, colors.p, RectangleShapeKt.getRectangleShape()), I.e_2.a(padding), H1_2.o(((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme())).p, composer2), null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-722778233, true, new MessageCard(), composer2, 54), composer2, 196608, 24);
        }
        return Unit.INSTANCE;
    }
}
