/*
 * Exposes a two-argument Kotlin function as a Java BiConsumer by forwarding accept.
 */
package app.route

import java.util.function.BiConsumer

private class BiConsumerAdapter<T, U>(private val function: (T, U) -> Unit) : BiConsumer<T, U> {
    override fun accept(first: T, second: U) {
        function(first, second)
    }
}
