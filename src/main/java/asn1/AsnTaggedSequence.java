/*
 * ASN.1 object pairing an AsnSequenceOfBytes head, taken from element 0, with an AsnKeyedSequence
 * tail, unwrapped from the tagged element 1. toASN1Primitive writes the head and then the tail
 * under tag 0.
 */
package asn1;

import asnlib.AsnEncodable;
import asnlib.AsnEncodableVector;
import asnlib.AsnObject;
import asnlib.AsnPrimitive;
import asnlib.AsnSequence;
import asnlib.AsnTaggedObject;
import asnlib.DerSequence;
import asnlib.DerTaggedObject;

public final class AsnTaggedSequence extends AsnObject {
   public final AsnSequenceOfBytes head;
   public final AsnKeyedSequence tail;

   public AsnTaggedSequence(AsnSequence sequence) {
      AsnEncodable firstElement = sequence.getObjectAt(0);
      AsnSequenceOfBytes parsedHead;
      // A head that is already parsed is reused as is, a null element stays null, and anything
      // else is parsed as a sequence.
      if (firstElement instanceof AsnSequenceOfBytes) {
         parsedHead = (AsnSequenceOfBytes)firstElement;
      } else if (firstElement == null) {
         parsedHead = null;
      } else {
         parsedHead = new AsnSequenceOfBytes(AsnSequence.fromObject(firstElement));
      }

      this.head = parsedHead;
      AsnTaggedObject tagged = AsnTaggedObject.fromObject(sequence.getObjectAt(1));
      // The tail is always read from index 1 and unwrapped with the false flag, matching the
      // DerTaggedObject(false, 0, ...) written on output.
      AsnSequence tailSequence = AsnSequence.fromTagged(tagged, false);
      this.tail = new AsnKeyedSequence(tailSequence);
   }

   @Override
   public AsnPrimitive toASN1Primitive() {
      AsnEncodableVector vector = new AsnEncodableVector(2);
      vector.add(this.head);
      AsnKeyedSequence tail = this.tail;
      if (tail != null) {
         vector.add(new DerTaggedObject(false, 0, tail));
      }

      DerSequence result = new DerSequence(vector, 0);
      result.contentsLength = -1;
      return result;
   }
}
