package crypto.asn1.policy;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500NameStyle;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Holds one PolicyInformationList per input element, plus the sequence that d() returns.
 */
public final class CertificatePolicies extends ASN1Object implements ASN1Choice {
    public final PolicyInformationList[] policyInfos;
    public final DERSequence sequence;
    public final X500NameStyle style;
    public int cachedHash;
    public boolean hashCalculated;

    public static final X500NameStyle DEFAULT_STYLE = BCStyle.INSTANCE;

    /**
     * Existing PolicyInformationList elements are reused. Other non-null elements are wrapped
     * through ASN1Set.getInstance, and null elements stay null.
     */
    public CertificatePolicies(final ASN1Sequence sequence) {
        this.style = CertificatePolicies.DEFAULT_STYLE;
        this.policyInfos = new PolicyInformationList[sequence.size()];
        final Enumeration elements = sequence.getObjects();
        boolean unchanged = true;
        int index = 0;
        while (elements.hasMoreElements()) {
            final Object nextElement = elements.nextElement();
            PolicyInformationList policyInformationList;
            if (nextElement instanceof PolicyInformationList) {
                policyInformationList = (PolicyInformationList) nextElement;
            } else if (nextElement != null) {
                final ASN1Set infoList = ASN1Set.getInstance(nextElement);
                policyInformationList = new PolicyInformationList();
                policyInformationList.policies = infoList;
            } else {
                policyInformationList = null;
            }
            // This stays true only if every element was reused as the same object.
            unchanged &= (policyInformationList == nextElement);
            this.policyInfos[index++] = policyInformationList;
        }
        // If nothing was wrapped, the input's own DER form is kept. Otherwise a new sequence is
        // built from the converted entries.
        if (unchanged) {
            this.sequence = DERSequence.convert(sequence);
        } else {
            this.sequence = new DERSequence(this.policyInfos);
        }
    }

    /**
     * Null input yields null instead of throwing.
     */
    public static CertificatePolicies getInstance(final Object o) {
        if (o instanceof CertificatePolicies) {
            return (CertificatePolicies)o;
        }
        if (o != null) {
            return new CertificatePolicies(ASN1Sequence.getInstance(o));
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        return this.sequence;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Only a CertificatePolicies or an ASN1Sequence can compare equal; any other type returns false.
        if (!(other instanceof CertificatePolicies) && !(other instanceof ASN1Sequence)) {
            return false;
        }
        ASN1Primitive obj = ((ASN1Encodable) other).toASN1Primitive();
        // When equals() matches the encodings, this returns true at once. Otherwise other is rebuilt
        // and compared via style.areEqual, and any exception counts as unequal.
        if (sequence.equals(obj)) {
            return true;
        }
        try {
            X500NameStyle policyStyle = style;
            CertificatePolicies policies = new CertificatePolicies(ASN1Sequence.getInstance(((ASN1Encodable) other).toASN1Primitive()));
            policyStyle.getClass();
            return policyStyle.areEqual(this, policies);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Computed on the first call and then cached. Nothing here resets hashCalculated.
        if (this.hashCalculated) {
            return this.cachedHash;
        }
        this.hashCalculated = true;
        this.style.getClass();
        // XOR makes the order of elements irrelevant. Equal terms cancel out: two identical
        // policies together add 0.
        int n = 0;
        for (PolicyInformationList infoList : (policyInfos).clone()) {
            ASN1Set sequence = infoList.policies;
            // A single-element list hashes its one policy directly. Longer lists hash every
            // policy.
            if (sequence.size() <= 1) {
                n ^= infoList.getFirstPolicy().policyIdentifier.getId().hashCode();
                n ^= IETFUtils.canonicalString(infoList.getFirstPolicy().policyQualifiers).hashCode();
                continue;
            }
            for (PolicyInformation policy : infoList.getPolicies()) {
                n ^= policy.policyIdentifier.getId().hashCode();
                n ^= IETFUtils.canonicalString(policy.policyQualifiers).hashCode();
            }
        }
        this.cachedHash = n;
        return this.cachedHash;
    }

    @Override
    public String toString() {
        BCStyle policyStyle = (BCStyle) this.style;
        policyStyle.getClass();
        StringBuffer buffer = new StringBuffer();
        PolicyInformationList[] infoLists = (policyInfos).clone();
        boolean first = true;
        // Lists are separated by ',' and the policies inside one list by '+'. For example, with
        // policies written as P1, P2 and P3, lists {P1, P2} and {P3} read "P1+P2,P3".
        for (int i = 0; i < infoLists.length; i++) {
            if (first) {
                first = false;
            } else {
                buffer.append(',');
            }
            PolicyInformationList infoList = infoLists[i];
            Hashtable symbols = policyStyle.defaultSymbols;
            if (infoList.policies.size() > 1) {
                PolicyInformation[] policies = infoList.getPolicies();
                boolean firstPolicy = true;
                for (int p = 0; p != policies.length; p++) {
                    if (firstPolicy) {
                        firstPolicy = false;
                    } else {
                        buffer.append('+');
                    }
                    IETFUtils.appendTypeAndValue(buffer, policies[p], symbols);
                }
            } else if (infoList.getFirstPolicy() != null) {
                IETFUtils.appendTypeAndValue(buffer, infoList.getFirstPolicy(), symbols);
            }
        }
        return buffer.toString();
    }
}
