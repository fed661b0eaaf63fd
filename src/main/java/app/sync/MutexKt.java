package app.sync;

public abstract class MutexKt {

   public static final kotlinx.coroutines.internal.Symbol NO_OWNER = new kotlinx.coroutines.internal.Symbol("NO_OWNER");

   /**
    * Each call returns a new, separate Mutex built with false.
    */
   public static Mutex createMutex() {
      return new Mutex(false);
   }
}
