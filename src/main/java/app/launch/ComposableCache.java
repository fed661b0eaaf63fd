package app.launch;

public abstract class ComposableCache {

   /**
    * Built once and reused, so every caller gets the same lambda object.
    */
   public static final d0.c_2 COMPOSABLE_LAMBDA = new d0.c_2(-117519990, false, PreviewSkippableLambda.INSTANCE);
}
