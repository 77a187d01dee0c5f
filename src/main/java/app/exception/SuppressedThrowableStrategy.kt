package app.exception

import app.exception.compat.SuppressedExceptionAdder

/**
 * An implementation of SuppressedExceptionAdder that delegates to Throwable.addSuppressed,
 * falling back to the base implementation on Android API levels below 19.
 */
internal open class SuppressedThrowableStrategy : SuppressedExceptionAdder() {
    public final override fun addSuppressed(
        main: Throwable,
        suppressed: Throwable
    ) {
        val sdkInt: Int? = SdkVersion.sdkInt
        // Null means the level is unknown, as off Android. Only a known level below 19 takes the
        // fallback.
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressed(main, suppressed)
        } else {
            main.addSuppressed(suppressed)
        }
    }

    /**
     * Reads Build.VERSION.SDK_INT by reflection; null when not running on Android.
     */
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = run {
            val value: Int? = try {
                // Reflection avoids a compile-time dependency on android.os.
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            // A zero or negative value counts as unknown.
            if (value != null && value > 0) value else null
        }
    }
}
