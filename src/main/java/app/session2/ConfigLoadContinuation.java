/*
 * Holds the saved state of a suspended ConfigLoader.load call, keeping a loader reference and a
 * label beside the resume value. On resume it calls load on source again and passes itself.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigLoadContinuation extends ContinuationImpl {

   public ConfigLoader loader;

   public Object result;

   public int label;

   public final ConfigLoader source;

   public ConfigLoadContinuation(ConfigLoader source, Continuation continuation) {
      super(continuation);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return source.load(this);
   }
}
