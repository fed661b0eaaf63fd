/*
 * Maps types to encoders. The constructor installs value encoders for String, Boolean and Date,
 * registerEncoder adds object encoders, and a shared FallbackEncoder is kept for types with
 * neither. Each time a type is put into one map, it is removed from the other.
 */
package encoding;

import encoders.ObjectEncoder;
import encoders.config.EncoderConfig;

import java.util.Date;
import java.util.HashMap;

public final class EncoderRegistry implements EncoderConfig {
   public final HashMap customEncoders = new HashMap();
   public final FallbackEncoder fallbackEncoder;
   public final HashMap encoders;
   public static final FallbackEncoder FALLBACK_ENCODER = new FallbackEncoder();
   public static final StringEncoder STRING_ENCODER = new StringEncoder();
   public static final BooleanEncoder BOOLEAN_ENCODER = new BooleanEncoder();
   public static final DateEncoder DATE_ENCODER = new DateEncoder();
   /**
    * Starts false, so null values are not ignored unless a caller changes this field.
    */
   public boolean ignoreNullValues = false;
   public EncoderRegistry() {
      super();
      this.fallbackEncoder = FALLBACK_ENCODER;
      HashMap valueEncoders = new HashMap();
      this.encoders = valueEncoders;
      valueEncoders.put(String.class, STRING_ENCODER);
      // Each value-encoder put is followed by removal from customEncoders, which keeps the rule
      // that a type sits in only one map.
      this.customEncoders.remove(String.class);
      valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
      this.customEncoders.remove(Boolean.class);
      valueEncoders.put(Date.class, DATE_ENCODER);
      this.customEncoders.remove(Date.class);
   }

   // An object encoder replaces any value encoder registered for the same type.
   public final EncoderConfig registerEncoder(Class type, ObjectEncoder encoder) {
      this.customEncoders.put(type, encoder);
      this.encoders.remove(type);
      // Returning this lets callers chain several registrations.
      return this;
   }
}
