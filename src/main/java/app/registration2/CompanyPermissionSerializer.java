/*
 * Converts CompanyPermission to and from a structure of two named fields, isHVEnable at index 0
 * and isISEnable at index 1. The static block builds one shared descriptor that every method
 * reuses, so the field names, the indexes used in deserialize and the positions in the child
 * serializer array must stay in the same order. Decoding loops over incoming field indexes and
 * builds the object with a bitmask of the fields seen. Encoding leaves the field writes to the
 * model class's write$Self method.
 */
package app.registration2;

import cz.melterel.etd.common.CompanyPermission;

import wb.m0_2;
import wb.n0_2;

public final class CompanyPermissionSerializer implements wb.E_2 {
    public static final CompanyPermissionSerializer INSTANCE = new CompanyPermissionSerializer();
    private static final ub.p_2 descriptor;

    static {
        n0_2 serialDescriptor = new n0_2("cz.melterel.etd.common.CompanyPermission", INSTANCE, 2);
        serialDescriptor.k("isHVEnable", false);
        serialDescriptor.k("isISEnable", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final sb.a_2[] childSerializers() {
        sb.a_2[] serializers = new sb.a_2[2];
        serializers[1] = serializers[0] = wb.g_2.a;
        return serializers;
    }

    @Override
    public final Object deserialize(vb.c_2 decoder) {
        ub.p_2 descriptor = CompanyPermissionSerializer.descriptor;
        vb.a_2 composite = decoder.c(descriptor);
        int reading = 1;
        // Bit 1 marks isHVEnable and bit 2 marks isISEnable; input carrying only isISEnable ends
        // with mask 2 and isHVEnable left false.
        int mask = 0;
        boolean isHVEnable = false;
        boolean isISEnable = false;
        while (reading != 0) {
            int index = composite.k(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than -1, 0 and 1 aborts decoding by throwing sb.h_2 with
                        // that index.
                        throw new sb.h_2(index);
                    }
                    isISEnable = composite.q(descriptor, 1);
                    mask |= 2;
                    continue;
                }
                isHVEnable = composite.q(descriptor, 0);
                mask |= 1;
                continue;
            }
            // Only index -1 ends the loop.
            reading = 0;
        }
        composite.a(descriptor);
        return new CompanyPermission(mask, isHVEnable, isISEnable, null);
    }

    @Override
    public final ub.p_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(vb.d_2 encoder, Object value) {
        CompanyPermission permission = (CompanyPermission) value;
        ub.p_2 descriptor = CompanyPermissionSerializer.descriptor;
        vb.b_2 composite = encoder.c(descriptor);
        CompanyPermission.write$Self$app_evmerioRelease(permission, composite, descriptor);
        composite.a(descriptor);
    }

    @Override
    public final sb.a_2[] typeParametersSerializers() {
        return m0_2.b;
    }
}
