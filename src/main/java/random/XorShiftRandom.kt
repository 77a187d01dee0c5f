/*
 * Keeps five Int state words and a counter. Each nextInt shifts the words down, mixes the oldest
 * and newest into a new last word, and returns that word plus the counter.
 */
package random

import java.io.Serializable

class XorShiftRandom(seed: Int): RandomBase(), Serializable {
    companion object {
        private const val serialVersionUID = 0L
    }

    var state0 = 100;
    var state1 = 0;
    var state2 = 0;
    var state3 = 0;
    var state4 = 0;
    var counter = 0;

    init {
        state1 = seed;
        state2 = 0;
        state3 = 0;
        state4 = -101;
        counter = (seed ushr 4) xor 0x19000
        if (state0 or state1 or state2 or state3 or state4 == 0) throw IllegalArgumentException("Initial state must have at least one non-zero element.")
        // Discards 64 outputs so the seed spreads through all words before first use.
        for (i in 0 until 64) nextInt()
    }

    // xorshift step over the five state words, plus a running counter
    fun nextInt(): Int {
        var a = state0
        val b = state4
        state0 = state1
        state1 = state2
        state2 = state3
        state3 = b
        a = a xor (a ushr 2)
        val b2 = a xor (a shl 1) xor b xor (b shl 4)
        state4 = b2
        // Int addition wraps on overflow, so the counter and the returned sum cycle rather than
        // throw.
        counter += 362437
        return b2 + counter
    }
}
