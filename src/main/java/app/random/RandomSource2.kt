/*
 * Gives each thread its own java.util.Random, created on that thread's first read of random.
 */
package app.random

import java.util.Random

public class RandomSource2 : RandomSource() {
    public override val random: Random
        get() = randomThreadLocal.get()

    @Suppress("PrivatePropertyName")
    private val randomThreadLocal = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
