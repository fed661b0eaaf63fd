/*
 * Holds the saved state of a suspended ConfigFetcher.fetch call: besides the label and the resume
 * value, it keeps a sync channel and one more value across suspension. On resume it calls fetch
 * again and passes itself.
 */
package app.session2;

import app.sync.SyncChannel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigFetchContinuation extends ContinuationImpl {

   public Object savedValue;

   public SyncChannel channel;

   public Object input;

   public int label;

   public final ConfigFetcher fetcher;

   public ConfigFetchContinuation(ConfigFetcher fetcher, Continuation continuation) {
      super(continuation);
      this.fetcher = fetcher;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.input = obj;
      // The sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return fetcher.fetch(this);
   }
}
