/*
 * Contract exposing a duration, a nullable flag, a nullable number and a suspending config fetch.
 */
package app.session2;

import kotlin.coroutines.Continuation;

public interface ConfigSource {
   kotlin.time.Duration getConfigs();

   Boolean isEnabled();

   Double getDoubleValue();

   Object fetchConfig(Continuation continuation);
}
