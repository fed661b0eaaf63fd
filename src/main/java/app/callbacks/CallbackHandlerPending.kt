package app.callbacks

/**
 * Kind 2 of CallbackHandler, out of the build: library code, the element text of
 * kotlin.collections.AbstractCollection.toString that the shrinker merged into CallbackHandler. No
 * app line constructs it, and CallbackHandler's invoke returns Unit.
 */
internal fun callbackHandlerPending(kind: Int, target: Any?, value: Any?): Any? {
        when (kind) {
            // An element that is the target itself prints as "(this Collection)" instead of
            // recursing into its own toString. This is the only branch not returning Unit.
            2 -> return if (value === target) "(this Collection)" else value.toString()
        }
        return Unit
}
