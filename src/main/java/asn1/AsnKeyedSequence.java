/*
 * ASN.1 object parsed from a sequence of two or three elements: a digest key first, an
 * octet-string value last, and optionally a tagged inner sequence between them. Other lengths
 * throw IllegalArgumentException. toASN1Primitive writes the same order back, tagging the optional
 * part with 0 only when it is present, so a parsed two-element form encodes as two elements again.
 */
package asn1;

import asnlib.AsnEncodableVector;
import asnlib.AsnObject;
import asnlib.AsnOctetString;
import asnlib.AsnPrimitive;
import asnlib.AsnSequence;
import asnlib.AsnTaggedObject;
import asnlib.DerOctetString;
import asnlib.DerSequence;
import asnlib.DerTaggedObject;
import asnlib.Digest;

import structures.SequenceContent;

public final class AsnKeyedSequence extends AsnObject {
   public final Digest key;
   public final byte[] value;
   public final SequenceContent extra;

   public AsnKeyedSequence(AsnSequence sequence) {
      if (sequence.size() == 2) {
         this.key = Digest.fromObject(sequence.getObjectAt(0));
         this.value = AsnOctetString.fromObject(sequence.getObjectAt(1)).octets;
         this.extra = null;
      } else if (sequence.size() == 3) {
         this.key = Digest.fromObject(sequence.getObjectAt(0));
         // The middle element is unwrapped from its tag with the same false flag that
         // toASN1Primitive passes when it re-tags this part.
         AsnSequence extraSequence = AsnSequence.fromTagged(AsnTaggedObject.fromObject(sequence.getObjectAt(1)), false);
         this.extra = SequenceContent.fromSequence(extraSequence);
         // In the three-element form the value moves from index 1 to index 2.
         this.value = AsnOctetString.fromObject(sequence.getObjectAt(2)).octets;
      } else {
         throw new IllegalArgumentException("unknown sequence length: " + sequence.size());
      }
   }

   @Override
   public AsnPrimitive toASN1Primitive() {
      // A capacity of 3 fits the longest form, so key, optional extra and value need no growth.
      AsnEncodableVector vector = new AsnEncodableVector(3);
      vector.add(this.key);
      SequenceContent extra = this.extra;
      if (extra != null) {
         vector.add(new DerTaggedObject(false, 0, extra));
      }

      vector.add(new DerOctetString(this.value, 0));
      DerSequence result = new DerSequence(vector, 0);
      result.contentsLength = -1;
      return result;
   }
}
