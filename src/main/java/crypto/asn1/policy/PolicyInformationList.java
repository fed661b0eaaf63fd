/*
 * Holds an ASN1Set of policy entries that is also its ASN.1 form, and converts its elements to
 * PolicyInformation through getInstance2 anew on every call, so nothing is cached.
 */
package crypto.asn1.policy;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;

public final class PolicyInformationList extends ASN1Object {
    public ASN1Set policies;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return policies;
    }

    public final PolicyInformation getFirstPolicy() {
        ASN1Encodable[] infs = policies.toArray();
        // An empty set yields null here, while getPolicies returns an empty array for the same
        // set.
        if (infs.length == 0) {
            return null;
        }
        return PolicyInformation.getInstance2(infs[0]);
    }

    public final PolicyInformation[] getPolicies() {
        ASN1Set p = policies;
        PolicyInformation[] pis = new PolicyInformation[p.size()];
        for (int i = 0; i != pis.length; i++) {
            pis[i] = PolicyInformation.getInstance2(p.getObjectAt(i));
        }
        return pis;
    }
}
