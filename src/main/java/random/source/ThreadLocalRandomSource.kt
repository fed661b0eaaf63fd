/*
 * Backs kotlin.random.Random with the calling thread's ThreadLocalRandom, fetched on each access;
 * b returns a value from 1 to 23.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package random.source

import kotlin.random.AbstractPlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override val impl: Random get() {
        return ThreadLocalRandom.current()
    }

    fun b(): Int {
        return ThreadLocalRandom.current().nextInt(1, 24)
    }

}
