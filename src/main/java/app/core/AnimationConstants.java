package app.core;

import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AnimationConstants {
    public static final ProvidableCompositionLocal DEFAULT_VISUALS;
    public static final ProgressEasing PROGRESS_EASING;

    static {
        DEFAULT_VISUALS = BringIntoViewSpec_androidKt.getLocalBringIntoViewSpec();
        PROGRESS_EASING = new ProgressEasing();
    }
}
