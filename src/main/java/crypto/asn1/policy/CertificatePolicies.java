/*
 * Holds an array of PolicyInformationList entries built from a K_2, plus the sequence form that
 * d() returns. getInstance passes existing instances through, converts other non-null objects with
 * K_2.z and returns null for null. equals first tries s on the two d() forms. If that fails, it
 * rebuilds the other side and defers to a_2.i. hashCode and toString both walk every entry,
 * reading only getFirstPolicy when an entry's policies hold at most one element.
 */
package crypto.asn1.policy;

import Vb.H_2;
import Vb.K_2;
import Vb.L_2;
import Vb.h_2;
import Vb.i_2;
import Vb.u0_2;
import Vb.z_2;

import java.util.Enumeration;
import java.util.Hashtable;

public final class CertificatePolicies extends z_2 implements h_2 {
    public final PolicyInformationList[] policyInfos;
    public final u0_2 sequence;
    public final android.support.v4.media.session.a_2 style;
    /**
     * Valid only once hashCalculated is true; hashCode sets both on its first call and returns the
     * cached value afterwards.
     */
    public int cachedHash;
    public boolean hashCalculated;

    public static final qc.a_2 DEFAULT_STYLE = qc.a_2.f;

    public CertificatePolicies(final K_2 sequence) {
        this.style = CertificatePolicies.DEFAULT_STYLE;
        this.policyInfos = new PolicyInformationList[sequence.size()];
        final Enumeration elements = sequence.B();
        // Stays true only while every element is already a PolicyInformationList or null, since
        // only a converted element yields a new object that differs from nextElement.
        boolean unchanged = true;
        int index = 0;
        while (elements.hasMoreElements()) {
            final Object nextElement = elements.nextElement();
            PolicyInformationList policyInformationList;
            if (nextElement instanceof PolicyInformationList) {
                policyInformationList = (PolicyInformationList) nextElement;
            } else if (nextElement != null) {
                final L_2 infoList = L_2.x(nextElement);
                policyInformationList = new PolicyInformationList();
                policyInformationList.policies = infoList;
            } else {
                policyInformationList = null;
            }
            unchanged &= (policyInformationList == nextElement);
            this.policyInfos[index++] = policyInformationList;
        }
        // With no conversions the input's u() is reused; otherwise a new u0_2 is built from
        // policyInfos so the stored form holds the converted entries, e.g. one raw element among
        // lists forces the rebuild.
        if (unchanged) {
            this.sequence = (u0_2) sequence.u();
        } else {
            this.sequence = new u0_2(this.policyInfos);
        }
    }

    public static CertificatePolicies getInstance(final Object o) {
        if (o instanceof CertificatePolicies) {
            return (CertificatePolicies)o;
        }
        if (o != null) {
            return new CertificatePolicies(K_2.z(o));
        }
        return null;
    }

    @Override
    public final H_2 d() {
        return this.sequence;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Objects of any other type are unequal without further checks; both accepted types are
        // then read through i_2.d().
        if (!(other instanceof CertificatePolicies) && !(other instanceof K_2)) {
            return false;
        }
        H_2 obj = ((i_2) other).d();
        if (sequence.s(obj)) {
            return true;
        }
        // Any exception while rebuilding the other side or comparing yields false instead of
        // propagating.
        try {
            android.support.v4.media.session.a_2 policyStyle = style;
            CertificatePolicies policies = new CertificatePolicies(K_2.z(((i_2) other).d()));
            policyStyle.getClass();
            return android.support.v4.media.session.a_2.i(this, policies);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (this.hashCalculated) {
            return this.cachedHash;
        }
        // Contributions are XORed, so entry order does not change the result: entries hashing to
        // h1 and h2 give h1 ^ h2 in either order.
        this.hashCalculated = true;
        this.style.getClass();
        int n = 0;
        for (PolicyInformationList infoList : (policyInfos).clone()) {
            L_2 sequence = infoList.policies;
            if (sequence.d.length <= 1) {
                n ^= infoList.getFirstPolicy().policyIdentifier.d.hashCode();
                n ^= c4.h_2.B(infoList.getFirstPolicy().policyQualifiers).hashCode();
                continue;
            }
            for (PolicyInformation policy : infoList.getPolicies()) {
                n ^= policy.policyIdentifier.d.hashCode();
                n ^= c4.h_2.B(policy.policyQualifiers).hashCode();
            }
        }
        this.cachedHash = n;
        return this.cachedHash;
    }

    @Override
    public String toString() {
        qc.a_2 policyStyle = (qc.a_2) this.style;
        policyStyle.getClass();
        StringBuffer buffer = new StringBuffer();
        PolicyInformationList[] infoLists = (policyInfos).clone();
        boolean first = true;
        // Entries are separated by ',' and policies inside one entry by '+', each written by
        // c4.h_2.x with the style's table c; entries [P1] and [P2, P3] give x(P1),x(P2)+x(P3).
        for (int i = 0; i < infoLists.length; i++) {
            if (first) {
                first = false;
            } else {
                buffer.append(',');
            }
            PolicyInformationList infoList = infoLists[i];
            Hashtable symbols = policyStyle.c;
            if (infoList.policies.d.length > 1) {
                PolicyInformation[] policies = infoList.getPolicies();
                boolean firstPolicy = true;
                for (int p = 0; p != policies.length; p++) {
                    if (firstPolicy) {
                        firstPolicy = false;
                    } else {
                        buffer.append('+');
                    }
                    c4.h_2.x(buffer, policies[p], symbols);
                }
            } else if (infoList.getFirstPolicy() != null) {
                c4.h_2.x(buffer, infoList.getFirstPolicy(), symbols);
            }
        }
        return buffer.toString();
    }
}
