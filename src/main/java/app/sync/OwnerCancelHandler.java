/*
 * Callback that ignores its arguments beyond casting the first two, then calls cancelWaiter on its
 * OwnerWaiter. Those casts still throw on arguments of the wrong type.
 */
package app.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class OwnerCancelHandler implements Function3 {

   public final OwnerWaiter owner;

   public OwnerCancelHandler(OwnerWaiter ownerWaiter) {
      this.owner = ownerWaiter;
   }

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      Throwable cause = (Throwable)obj;
      Unit value = (Unit)obj2;
      this.owner.cancelWaiter();
      return Unit.INSTANCE;
   }
}
