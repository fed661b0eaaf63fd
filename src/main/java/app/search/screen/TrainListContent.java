package app.search.screen;

import Ia.Unit;

import T.A0_2;
import T.H1_2;
import T.k0_2;
import T.x0_2;

import app.spo.ui2.SpoUiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the train list card and passes all of its fields on to TrainCardContent.
 */
public final class TrainListContent implements Wa.Function2 {
    public final V.f0_2 state;
    public final List trains;
    public final String title;
    public final Wa.Function1 onTrainSelected;
    public final Wa.Function0 onBack;

    public TrainListContent(V.f0_2 state, ArrayList trainList, String title, Wa.Function1 onTrainSelected, Wa.Function0 onBack) {
        this.state = state;
        this.trains = trainList;
        this.title = title;
        this.onTrainSelected = onTrainSelected;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        V.r_2 composer = (V.r_2) composerObj;
        // When the change flags masked with 0xb equal 2 and composer.G() is true, only
        // composer.V() runs and nothing below is built.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.G()) {
            composer.V();
        } else {
            i0.q_2 modifier = i0.n_2.b;
            modifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.d(modifier, 1.0F), 0.6F);
            float padding = 16;
            // The same padding of 16 feeds both the graphics layer and the card paddings, so
            // change them together.
            modifier = SpoUiUtils.applyGraphicsLayer(modifier, I.e_2.a(padding));

            modifier = androidx.compose.foundation.a_2.b(modifier, ((x0_2) composer.l(A0_2.a)).p, p0.O_2.a);
            I.d_2 paddings = I.e_2.a(padding);
            k0_2 builderButton = H1_2.o(((x0_2) composer.l(A0_2.a)).p, composer);
            Wa.Function0 onBack = this.onBack;
            // This cast always succeeds because the constructor only accepts an ArrayList.
            ArrayList trainList = (ArrayList) trains;
            V.f0_2 state = this.state;
            String title = this.title;
            Wa.Function1 onTrainSelected = this.onTrainSelected;

            H1_2.b(modifier, paddings, builderButton, null, null, d0.d_2.c(642011702, new TrainCardContent(state, trainList, title, onTrainSelected, onBack), composer), composer, 196608, 24);
        }
        return Unit.INSTANCE;
    }
}
