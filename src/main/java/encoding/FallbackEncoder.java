/*
 * Encoder for types with no registered encoder: encode always throws an EncodingException naming
 * the value's canonical class.
 */
package encoding;

import encoders.EncodingException;
import encoders.ObjectEncoder;

public final class FallbackEncoder implements ObjectEncoder {
   @Override
   public final void encode(Object value, Object context) {
      throw new EncodingException(("Couldn't find encoder for type " + value.getClass().getCanonicalName()));
   }
}
