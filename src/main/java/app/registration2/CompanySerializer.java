package app.registration2;

import cz.melterel.etd.common.Company;
import cz.melterel.etd.common.CompanyPermission;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CompanySerializer implements GeneratedSerializer {
    public static final CompanySerializer INSTANCE = new CompanySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element order fixes indices 0 to 3. childSerializers and the index checks in deserialize
        // follow the same order, so a reorder must change all three.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("cz.melterel.etd.common.Company", INSTANCE, 4);
        serialDescriptor.addElement("code", false);
        serialDescriptor.addElement("companyPermission", false);
        serialDescriptor.addElement("fullName", false);
        serialDescriptor.addElement("name", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[4];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = CompanyPermissionSerializer.INSTANCE;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = CompanySerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // One bit is set per element read: code 1, permission 2, fullName 4, name 8. All four
        // present give 15; an absent element leaves its field null with its bit clear.
        int mask = 0;
        String code = null;
        CompanyPermission permission = null;
        String fullName = null;
        String name = null;
        int reading = 1;
        while (reading != 0) {
            // Index -1 ends the loop; any index other than 0 to 3 throws UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new UnknownFieldException(index);
                            }
                            name = composite.decodeStringElement(descriptor, 3);
                            mask |= 8;
                            continue;
                        }
                        fullName = composite.decodeStringElement(descriptor, 2);
                        mask |= 4;
                        continue;
                    }
                    permission = (CompanyPermission) composite.decodeSerializableElement(descriptor, 1, CompanyPermissionSerializer.INSTANCE,
                            permission);
                    mask |= 2;
                    continue;
                }
                code = composite.decodeStringElement(descriptor, 0);
                mask |= 1;
                continue;
            }
            reading = 0;
        }
        // composite.endStructure runs only when the loop ends normally; a thrown UnknownFieldException skips it.
        composite.endStructure(descriptor);
        return new Company(mask, code, permission, fullName, name, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Company company = (Company) value;
        SerialDescriptor descriptor = CompanySerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Company.write$Self$app_evmerioRelease(company, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
