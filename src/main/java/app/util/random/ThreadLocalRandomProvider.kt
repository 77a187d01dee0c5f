/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread uses its own generator without
 * sharing one.
 */
package app.util.random

import random.RandomGenerator
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomGenerator() {

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }

}
