package crypto.asn1.policy;

import Vb.H_2;
import Vb.L_2;
import Vb.i_2;
import Vb.z_2;

public final class PolicyInformationList extends z_2 {
    public L_2 policies;

    @Override
    public final H_2 d() {
        return policies;
    }

    /**
     * Returns null when policies has no elements; otherwise converts element 0.
     */
    public final PolicyInformation getFirstPolicy() {
        i_2[] infs = policies.d;
        if (infs.length == 0) {
            return null;
        }
        return PolicyInformation.getInstance2(infs[0]);
    }

    /**
     * Converts each element in order. An empty list gives an empty array.
     */
    public final PolicyInformation[] getPolicies() {
        L_2 p = policies;
        PolicyInformation[] pis = new PolicyInformation[p.d.length];
        for (int i = 0; i != pis.length; i++) {
            pis[i] = PolicyInformation.getInstance2(p.d[i]);
        }
        return pis;
    }
}
