package random.source

import Za.a_2
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : a_2() {
    override fun c(): Random {
        return ThreadLocalRandom.current()
    }

    override fun b(): Int {
        // The upper bound is exclusive, so results range from 1 to 23.
        return ThreadLocalRandom.current().nextInt(1, 24)
    }

}
