/*
 * Holds the NO_OWNER token and a factory that makes a Mutex with false.
 */
package app.sync;

public abstract class MutexKt {

   public static final h5.c_2 NO_OWNER = new h5.c_2("NO_OWNER", 1);

   public static Mutex createMutex() {
      return new Mutex(false);
   }
}
