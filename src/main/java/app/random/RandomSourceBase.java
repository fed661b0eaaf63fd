package app.random;

import random.source.ThreadLocalRandomSource;

import platform.SdkInfo;

public abstract class RandomSourceBase {
   public static final RandomSource RANDOM_IMPL;
   public static final SerializableRandomSource INSTANCE_SERIALIZABLE;

   static {
      Integer apiLevel = SdkInfo.apiLevel;
      // Below API level 34 the fallback source is used.
      RANDOM_IMPL = apiLevel != null && apiLevel.intValue() < 34 ? new RandomSource2() : new ThreadLocalRandomSource();
      INSTANCE_SERIALIZABLE = new SerializableRandomSource();
   }

   public abstract int nextInt();

   // Returns a value in [1, 23], rejecting draws that would bias the remainder.
   public int nextSmallPositive() {
      int bits;
      int remainder;
      do {
         // The unsigned shift makes bits non-negative.
         bits = this.nextInt() >>> 1;
         remainder = bits % 23;
      } while(bits - remainder + 22 < 0);

      return remainder + 1;
   }
}
