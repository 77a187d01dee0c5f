/*
 * Subclasses supply the Random; both nextInt overloads delegate to it.
 */
package random

import java.util.Random

abstract class RandomGenerator: RandomBase() {
    abstract fun getRandom() : Random

    fun nextInt() = getRandom().nextInt()

    fun nextInt(bound: Int) = getRandom().nextInt(bound)
}
