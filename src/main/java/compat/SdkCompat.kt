package compat

import app.exception.SuppressedThrowableStrategy

internal class SdkCompat : SuppressedThrowableStrategy() {
    object BuildVersion {
        // SDK level read reflectively; null when unavailable or not positive
        val sdkInt: Int? = (runCatching {
            // Any reflection failure, or a non-Int field value, becomes null through runCatching
            // and as?.
            return@runCatching Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull())?.let { it.takeIf { it > 0 } }
    }
}
