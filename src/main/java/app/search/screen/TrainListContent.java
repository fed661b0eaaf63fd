package app.search.screen;

import kotlin.Unit;

import T.A0_2;
import T.H1_2;
import T.k0_2;
import T.x0_2;

import app.spo.ui2.SpoUiUtils;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the train list card and passes all of its fields on to TrainCardContent.
 */
public final class TrainListContent implements Function2 {
    public final MutableState state;
    public final List trains;
    public final String title;
    public final Function1 onTrainSelected;
    public final Function0 onBack;

    public TrainListContent(MutableState state, ArrayList trainList, String title, Function1 onTrainSelected, Function0 onBack) {
        this.state = state;
        this.trains = trainList;
        this.title = title;
        this.onTrainSelected = onTrainSelected;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // When the change flags masked with 0xb equal 2 and composer.G() is true, only
        // composer.V() runs and nothing below is built.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier modifier = Modifier.Companion;
            modifier = SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(modifier, 1.0F), 0.6F);
            float padding = 16;
            // The same padding of 16 feeds both the graphics layer and the card paddings, so
            // change them together.
            modifier = SpoUiUtils.applyGraphicsLayer(modifier, I.e_2.a(padding));

            modifier = androidx.compose.foundation.a_2.b(modifier, ((x0_2) composer.l(A0_2.a)).p, p0.O_2.a);
            I.d_2 paddings = I.e_2.a(padding);
            k0_2 builderButton = H1_2.o(((x0_2) composer.l(A0_2.a)).p, composer);
            Function0 onBack = this.onBack;
            // This cast always succeeds because the constructor only accepts an ArrayList.
            ArrayList trainList = (ArrayList) trains;
            MutableState state = this.state;
            String title = this.title;
            Function1 onTrainSelected = this.onTrainSelected;

            CardKt.Card(modifier, paddings, builderButton, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(642011702, true, new TrainCardContent(state, trainList, title, onTrainSelected, onBack), composer, 54), composer, 196608, 24);
        }
        return Unit.INSTANCE;
    }
}
