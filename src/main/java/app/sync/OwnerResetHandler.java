package app.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// On cancellation after a resume, hands the lock back by setting and releasing the waiter's owner
public final class OwnerResetHandler implements Function3 {
   public final Mutex owner;

   public final DelegatingWaiter waiter;

   public OwnerResetHandler(Mutex mutex, DelegatingWaiter delegatingWaiter) {
      this.owner = mutex;
      this.waiter = delegatingWaiter;
   }

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      Throwable cause = (Throwable)obj;
      Unit value = (Unit)obj2;
      // The owner field is set to waiter.value first, so unlock, called with that same value, sees
      // a matching owner.
      Mutex.OWNER_UPDATER.set(this.owner, this.waiter.value);
      owner.unlock(this.waiter.value);
      return Unit.INSTANCE;
   }
}
