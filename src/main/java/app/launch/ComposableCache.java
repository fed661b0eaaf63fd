/*
 * Keeps one shared composable lambda instance that wraps the empty PreviewSkippableLambda content.
 */
package app.launch;

public abstract class ComposableCache {

   public static final androidx.compose.runtime.internal.ComposableLambda COMPOSABLE_LAMBDA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-117519990, false, PreviewSkippableLambda.INSTANCE);
}
