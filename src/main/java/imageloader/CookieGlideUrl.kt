package imageloader

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

/**
 * Glide URL whose cache key and identity depend only on the URL, not on the cookie headers.
 **/
class CookieGlideUrl(private val url: String, headers: LazyHeaders) : GlideUrl(url, headers) {
    private var hashCache: Int = 0;
    /**
     * The key ignores headers, so a changed cookie or token still finds the same cached image.
     */
    override fun getCacheKey(): String {
        return url
    }

    override fun equals(other: Any?): Boolean {
        // Two instances are equal when their URLs match, whatever their headers.
        return if (other is CookieGlideUrl) {
            url == other.url
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // Zero also marks "not computed", so a URL hashing to 0 is rehashed on every call.
        if (hashCache == 0) {
            hashCache = url.hashCode()
        }
        return hashCache
    }
}
