/*
 * Holds the saved state of a suspended ConfigSyncer.sync call, keeping the resume value and a
 * label. On resume it calls sync with null for both leading arguments and itself as the
 * continuation.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigSyncContinuation extends ContinuationImpl {

   public Object result;

   public int label;

   public final ConfigSyncer syncer;

   public ConfigSyncContinuation(ConfigSyncer syncer, Continuation continuation) {
      super(continuation);
      this.syncer = syncer;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return syncer.sync(null, null, this);
   }
}
