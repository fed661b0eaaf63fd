package app.registration2;

import cz.melterel.etd.common.CompanyPermission;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CompanyPermissionSerializer implements GeneratedSerializer {
    public static final CompanyPermissionSerializer INSTANCE = new CompanyPermissionSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Two elements at indices 0 and 1, matched by the checks in deserialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cz.melterel.etd.common.CompanyPermission", INSTANCE, 2);
        serialDescriptor.addElement("isHVEnable", false);
        serialDescriptor.addElement("isISEnable", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[2];
        // Both elements share one serializer, BooleanSerializer.INSTANCE.
        serializers[1] = serializers[0] = BooleanSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = CompanyPermissionSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int reading = 1;
        // Bit 1 marks isHVEnable and bit 2 marks isISEnable, so both read gives 3. An absent
        // element stays false with its bit clear, which lets the mask tell absent from false.
        int mask = 0;
        boolean isHVEnable = false;
        boolean isISEnable = false;
        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0, 1 or -1 throws UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    isISEnable = composite.decodeBooleanElement(descriptor, 1);
                    mask |= 2;
                    continue;
                }
                isHVEnable = composite.decodeBooleanElement(descriptor, 0);
                mask |= 1;
                continue;
            }
            reading = 0;
        }
        composite.endStructure(descriptor);
        return new CompanyPermission(mask, isHVEnable, isISEnable, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CompanyPermission permission = (CompanyPermission) value;
        SerialDescriptor descriptor = CompanyPermissionSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        CompanyPermission.write$Self$app_evmerioRelease(permission, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
