/*
 * Converts Company to and from a four-field structure: code, companyPermission, fullName and name
 * at indexes 0 to 3. The string fields share one child serializer instance, while
 * companyPermission is nested through CompanyPermissionSerializer.INSTANCE, so decoding a Company
 * also runs that serializer's decode loop. Decoding accepts fields in whatever index order they
 * arrive and records each one in a bitmask. The mask and the possibly null fields then go to the
 * Company constructor, while encoding leaves the field writes to the model class.
 */
package app.registration2;

import cz.melterel.etd.common.Company;
import cz.melterel.etd.common.CompanyPermission;

import wb.A0_2;
import wb.m0_2;
import wb.n0_2;

public final class CompanySerializer implements wb.E_2 {
    public static final CompanySerializer INSTANCE = new CompanySerializer();
    private static final ub.p_2 descriptor;

    static {
        n0_2 serialDescriptor = new n0_2("cz.melterel.etd.common.Company", INSTANCE, 4);
        serialDescriptor.k("code", false);
        serialDescriptor.k("companyPermission", false);
        serialDescriptor.k("fullName", false);
        serialDescriptor.k("name", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final sb.a_2[] childSerializers() {
        sb.a_2[] serializers = new sb.a_2[4];
        A0_2 stringSerializer = A0_2.a;
        serializers[0] = stringSerializer;
        serializers[1] = CompanyPermissionSerializer.INSTANCE;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(vb.c_2 decoder) {
        ub.p_2 descriptor = CompanySerializer.descriptor;
        vb.a_2 composite = decoder.c(descriptor);
        // Bits 1, 2, 4 and 8 follow field indexes 0 to 3; a stream with only code and name gives
        // mask 9 and leaves permission and fullName null.
        int mask = 0;
        String code = null;
        CompanyPermission permission = null;
        String fullName = null;
        String name = null;
        int reading = 1;
        while (reading != 0) {
            int index = composite.k(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Any index other than -1 and 0 to 3 throws sb.h_2 with that
                                // index.
                                throw new sb.h_2(index);
                            }
                            name = composite.o(descriptor, 3);
                            mask |= 8;
                            continue;
                        }
                        fullName = composite.o(descriptor, 2);
                        mask |= 4;
                        continue;
                    }
                    // The current value of permission, which is null until index 1 first appears,
                    // is passed along with the nested serializer.
                    permission = (CompanyPermission) composite.m(descriptor, 1, CompanyPermissionSerializer.INSTANCE,
                            permission);
                    mask |= 2;
                    continue;
                }
                code = composite.o(descriptor, 0);
                mask |= 1;
                continue;
            }
            reading = 0;
        }
        composite.a(descriptor);
        return new Company(mask, code, permission, fullName, name, null);
    }

    @Override
    public final ub.p_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(vb.d_2 encoder, Object value) {
        Company company = (Company) value;
        ub.p_2 descriptor = CompanySerializer.descriptor;
        vb.b_2 composite = encoder.c(descriptor);
        Company.write$Self$app_evmerioRelease(company, composite, descriptor);
        composite.a(descriptor);
    }

    @Override
    public final sb.a_2[] typeParametersSerializers() {
        return m0_2.b;
    }
}
