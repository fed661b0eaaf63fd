/*
 * ASN.1 object holding two or three byte arrays read from a sequence of octet strings, with the
 * optional middle one stored under a tag. Each array passes through BindingHelper.cloneArray
 * before it is stored. toASN1Primitive rebuilds the sequence in the same order and adds the tagged
 * middle element only when it is not null.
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

import util.BindingHelper;

public final class AsnSequenceOfBytes extends AsnObject {
   public final byte[] first;
   public final byte[] middle;
   public final byte[] last;

   public AsnSequenceOfBytes(AsnSequence sequence) {
      if (sequence.size() == 2) {
         this.first = BindingHelper.cloneArray(AsnOctetString.fromObject(sequence.getObjectAt(0)).octets);
         this.last = BindingHelper.cloneArray(AsnOctetString.fromObject(sequence.getObjectAt(1)).octets);
         this.middle = null;
      } else if (sequence.size() == 3) {
         this.first = BindingHelper.cloneArray(AsnOctetString.fromObject(sequence.getObjectAt(0)).octets);
         // The middle octet string is unwrapped from its tag with the same false flag used when
         // toASN1Primitive re-tags it with 0.
         this.middle = BindingHelper.cloneArray(AsnOctetString.fromTagged(AsnTaggedObject.fromObject(sequence.getObjectAt(1)), false).octets);
         this.last = BindingHelper.cloneArray(AsnOctetString.fromObject(sequence.getObjectAt(2)).octets);
      } else {
         // Any other length, such as 1 or 4, is rejected, and the message includes the actual
         // size.
         throw new IllegalArgumentException("unknown sequence length: " + sequence.size());
      }
   }

   @Override
   public AsnPrimitive toASN1Primitive() {
      AsnEncodableVector vector = new AsnEncodableVector(3);
      vector.add(new DerOctetString(this.first, 0));
      // A null middle means the two-element form, so the output again has two elements.
      if (this.middle != null) {
         vector.add(new DerTaggedObject(false, 0, new DerOctetString(this.middle, 0)));
      }

      vector.add(new DerOctetString(this.last, 0));
      DerSequence result = new DerSequence(vector, 0);
      result.contentsLength = -1;
      return result;
   }
}
