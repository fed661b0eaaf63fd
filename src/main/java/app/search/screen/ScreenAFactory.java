package app.search.screen;

import java.lang.annotation.Annotation;

public final class ScreenAFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public ScreenAFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the empty-string value. Any other kind builds the ScreenA entry with no
        // annotations.
        switch (kind) {
            case 0:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                return new kotlinx.serialization.internal.ObjectSerializer<>("cz.melterel.etd.norravex.NorraVexActivity.ScreenA", norravex.ScreenA.INSTANCE, new Annotation[0]);
        }
    }
}
