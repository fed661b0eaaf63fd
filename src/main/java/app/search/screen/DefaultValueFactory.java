/*
 * Zero-argument factory whose result depends on kind: 0 yields a new snapshot MutableState holding
 * an empty string, compared with structural equality. Any other value yields a primitive STRING
 * serial descriptor named for JsonLiteral.
 */
package app.search.screen;

public final class DefaultValueFactory implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            // Every kind other than 0, including negative values, ends up here.
            default:
                return kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);
        }
    }
}
