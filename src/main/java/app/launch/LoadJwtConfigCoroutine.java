/*
 * Coroutine body that creates an identity-library public client application for the login
 * activity, handing it a callback object built from that same activity. create copies the activity
 * into a fresh instance for each run. invoke builds that instance, runs its body at once and
 * returns Unit, and the body itself never suspends.
 */
package app.launch;

import com.microsoft.identity.client.PublicClientApplication;

import cz.melterel.etd.launch.EvmerioLoginActivity;
import cz.melterel.etd.launch.EvmerioLoginActivity$loadJwtConfig$1$1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.ResultUtils;

public final class LoadJwtConfigCoroutine extends SuspendLambda implements Function2 {
   public final EvmerioLoginActivity activity;

   public LoadJwtConfigCoroutine(EvmerioLoginActivity evmerioLoginActivity, Continuation continuation) {
      super(2, continuation);
      this.activity = evmerioLoginActivity;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      return new LoadJwtConfigCoroutine(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      // The scope argument is only cast; the new instance keeps just the activity and the
      // continuation.
      LoadJwtConfigCoroutine loadJwtConfigCoroutine = (LoadJwtConfigCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
      Unit unit = Unit.INSTANCE;
      loadJwtConfigCoroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(obj);
      // The client reaches the callback object rather than this method, so this method returns
      // Unit without waiting for it.
      PublicClientApplication.create(this.activity, new EvmerioLoginActivity$loadJwtConfig$1$1(this.activity));
      return Unit.INSTANCE;
   }
}
