/*
 * Each thread gets its own java.util.Random, created on that thread's first getRandom call via
 * initialValue.
 */
package random

import java.util.Random

class ThreadLocalRandomGenerator: RandomGenerator() {
    class RandomStorage: ThreadLocal<Random>() {
        override fun initialValue(): Random? {
            return Random()
        }
    }

    @JvmField
    val storage = RandomStorage()

    override fun getRandom(): Random {
        return storage.get()
    }
}
