/*
 * ASN.1 object pairing a policy object identifier with its qualifiers: getInstance2 reads them
 * from elements 0 and 1 of a sequence, and toASN1Primitive writes them back in that order as a
 * two-element DER sequence.
 */
package crypto.asn1.policy;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public final class PolicyInformation extends ASN1Object {

    public ASN1ObjectIdentifier policyIdentifier;
    public ASN1Encodable policyQualifiers;

    /**
     * An existing PolicyInformation is returned as is, and null throws. Otherwise element 0 is
     * cast to ASN1ObjectIdentifier as the identifier and element 1 becomes the qualifiers.
     */
    public static PolicyInformation getInstance2(ASN1Encodable obj) {
        if (obj instanceof PolicyInformation) {
            return (PolicyInformation) obj;
        }
        if (obj == null) {
            throw new IllegalArgumentException("null value in getInstance()");
        }
        ASN1Sequence seq = ASN1Sequence.getInstance(obj);
        PolicyInformation inst = new PolicyInformation();
        // A non-identifier at element 0 fails this cast with ClassCastException, a sequence
        // shorter than two elements fails when element 1 is read, and elements after index 1 are
        // ignored.
        inst.policyIdentifier = (ASN1ObjectIdentifier) seq.getObjectAt(0);
        inst.policyQualifiers = seq.getObjectAt(1);
        return inst;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(this.policyIdentifier);
        v.add(this.policyQualifiers);
        return new DERSequence(v);
    }
}
