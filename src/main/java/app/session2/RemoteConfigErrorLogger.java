/*
 * Suspending handler that writes one error log entry tagged SessionConfigFetcher, using the string
 * it receives as the failure message. create stores that string in a fresh instance. invoke runs
 * that instance at once and returns Unit, so the call never suspends.
 */
package app.session2;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import util.ResultUtils;

public final class RemoteConfigErrorLogger extends SuspendLambda implements Function2 {
   public Object message;

   public RemoteConfigErrorLogger(int i10, Continuation continuation) {
      super(i10, continuation);
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      // Arity is fixed at 2 here, whatever the original constructor received, matching invoke's
      // two arguments.
      RemoteConfigErrorLogger remoteConfigErrorLogger = new RemoteConfigErrorLogger(2, continuation);
      remoteConfigErrorLogger.message = obj;
      return remoteConfigErrorLogger;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      RemoteConfigErrorLogger remoteConfigErrorLogger = (RemoteConfigErrorLogger) create((String) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      remoteConfigErrorLogger.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(obj);
      // The message is joined by string concatenation, so a null message is logged as the text
      // "null".
      Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.message));
      return Unit.INSTANCE;
   }
}
