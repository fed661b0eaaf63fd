package crypto.asn1.policy;

import Vb.C_2;
import Vb.H_2;
import Vb.K_2;
import Vb.i_2;
import Vb.j;
import Vb.u0_2;
import Vb.z_2;

public final class PolicyInformation extends z_2 {

    public C_2 policyIdentifier;
    public i_2 policyQualifiers;

    /**
     * An existing PolicyInformation is returned as is, and null throws. Otherwise element 0 is
     * cast to C_2 as the identifier and element 1 becomes the qualifiers.
     */
    public static PolicyInformation getInstance2(i_2 obj) {
        if (obj instanceof PolicyInformation) {
            return (PolicyInformation) obj;
        }
        if (obj == null) {
            throw new IllegalArgumentException("null value in getInstance()");
        }
        K_2 seq = K_2.z(obj);
        PolicyInformation inst = new PolicyInformation();
        inst.policyIdentifier = (C_2) seq.A(0);
        inst.policyQualifiers = seq.A(1);
        return inst;
    }

    @Override
    public final H_2 d() {
        // The identifier is written first and the qualifiers second, matching the order
        // getInstance2 reads them.
        j v = new j(2);
        v.a(this.policyIdentifier);
        v.a(this.policyQualifiers);
        u0_2 p = new u0_2(v, 0);
        p.k = -1;
        return p;
    }
}
