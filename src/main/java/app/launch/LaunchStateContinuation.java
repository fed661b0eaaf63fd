/*
 * Holds the saved state of a suspended needLogin call on the launcher: the resume value and a
 * label. On resume it calls needLogin again and passes itself.
 */
package app.launch;

import cz.melterel.etd.launch.LaunchActivityHV;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchStateContinuation extends ContinuationImpl {

   public Object result;

   public int label;

   public final LaunchActivityHV launcher;

   public LaunchStateContinuation(LaunchActivityHV launchActivityHV, Continuation continuation) {
      super(continuation);
      this.launcher = launchActivityHV;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      // Passing this object back lets needLogin read the flagged label and the stored result from
      // the same instance it suspended with.
      return launcher.needLogin(this);
   }
}
