/*
 * Picks one shared RandomGenerator when the class loads: ThreadLocalRandomProvider when the SDK
 * level is unknown or at least 34, ThreadLocalRandomGenerator for 33 and lower. DEFAULT delegates
 * to it. Serialization replaces DefaultRandom with Instance, which resolves back to DEFAULT, so a
 * deserialized copy is that same object.
 */
package random

import compat.SdkCompat
import app.util.random.ThreadLocalRandomProvider
import java.io.Serializable

abstract class RandomBase {
    companion object {
        @JvmField
        val implementation : RandomGenerator
        init {
            // an unknown SDK level is treated like level 34 or newer
            val sdkInt = SdkCompat.BuildVersion.sdkInt
            implementation = if (sdkInt == null || sdkInt >= 34) {
                ThreadLocalRandomProvider()
            } else {
                ThreadLocalRandomGenerator()
            }
        }

        @JvmField
        val DEFAULT = DefaultRandom()
    }

    object Instance : Serializable {
        private const val serialVersionUID = 0L

        private fun readResolve(): Any {
            return DEFAULT
        }
    }

    class DefaultRandom : RandomBase(), Serializable {
        private fun writeReplace(): Any {
            return Instance
        }

        fun nextInt() = implementation.nextInt()

        fun nextInt(bound: Int) = implementation.nextInt(bound)
    }
}
