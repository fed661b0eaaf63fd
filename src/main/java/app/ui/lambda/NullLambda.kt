/*
 * Singleton zero-argument function that always returns null when invoked.
 */
package app.ui.lambda

object NullLambda : () -> Any? {
    override fun invoke(): Any? = null
}
