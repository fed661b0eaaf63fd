/*
 * Per-thread holder whose first value on each thread depends on kind: 0 gives a new
 * java.util.Random, and any other value gives a Cipher from CryptoEngineFactory. A failure to
 * create the cipher surfaces as an IllegalStateException.
 */
package app.random;

import java.security.GeneralSecurityException;
import java.util.Random;

import javax.crypto.Cipher;

import crypto.CryptoEngineFactory;

public final class ThreadLocalCipherOrRandom extends ThreadLocal {
   public final int kind;

   public ThreadLocalCipherOrRandom(int kind) {
      super();
      this.kind = kind;
   }

   @Override
   public final Object initialValue() {
      switch(this.kind) {
      case 0:
         return new Random();
      default:
         try {
            return (Cipher) CryptoEngineFactory.CIPHER.policy.getInstance("AES/ECB/NOPADDING");
         } catch (GeneralSecurityException e) {
            // initialValue cannot declare checked exceptions, so the GeneralSecurityException is
            // wrapped in an unchecked one.
            throw new IllegalStateException(e);
         }
      }
   }
}
