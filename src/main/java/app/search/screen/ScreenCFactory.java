package app.search.screen;

import java.lang.annotation.Annotation;

public final class ScreenCFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ScreenCFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the Boolean.FALSE value. Any other kind builds the ScreenC entry with no
        // annotations.
        switch (kind) {
            case 0:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                return new kotlinx.serialization.internal.ObjectSerializer<>("cz.melterel.etd.norravex.NorraVexActivity.ScreenC", norravex.ScreenC.INSTANCE, new Annotation[0]);
        }
    }
}
