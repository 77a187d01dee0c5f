/*
 * Implements the picture library's ImageEngine with Glide, so album covers, grid thumbnails and
 * previews all load through one path. Before loading, the methods with a URL check that the
 * context is valid for a request. They then wrap http(s) URLs through CookieUrlFactory so the
 * WebView session cookies go along with the request. Other strings, such as local paths, go to
 * Glide unchanged. The CookieGlideUrl wrapper keys the cache on the URL alone, so a changed cookie
 * does not split the cached entries.
 */
package imageloader

import android.content.Context
import android.webkit.CookieManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.evbelor.commonui.R

object GlideImageEngine : ImageEngine {
    object CookieUrlFactory {
        /**
         * Builds a Glide URL that sends the WebView cookies along,
         * with the "_tk" cookie also passed as the mobile token header.
         */
        fun createUrlWithCookies(url: String): CookieGlideUrl {
            // getCookie may return null when no cookie is stored for the URL; then no headers are
            // added at all.
            val cookies = CookieManager.getInstance().getCookie(url)
            val glideHeader = LazyHeaders.Builder()
            if (!cookies.isNullOrEmpty()) {
                cookies.split(";").forEach {
                    // limit = 2 keeps any '=' inside the value, e.g. "_tk=a=b" yields the token
                    // "a=b".
                    val split = it.split("=", limit = 2)
                    when (split[0].trim()) {
                        "_tk" -> if (split.size > 1) {
                            glideHeader.addHeader("X-MOBILE-Token", split[1])
                        }
                    }
                }
                // The full raw cookie string is sent as well, so the token reaches the server in
                // both forms.
                glideHeader.addHeader("cookie", cookies)
            }
            return CookieGlideUrl(url, glideHeader.build())
        }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView?) {
        // Skips the load when the context is not valid for a Glide request.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // The target is 180x180, then halved by sizeMultiplier, so the cover is decoded at
            // about 90x90 before the center crop and 8px rounded corners.
            Glide.with(context)
                .asBitmap()
                .load(
                    if (url.startsWith("http")) CookieUrlFactory.createUrlWithCookies(url)
                    else url
                ).override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(CenterCrop(), RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView!!)
        }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView?) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context)
                .load(
                    if (url.startsWith("http")) CookieUrlFactory.createUrlWithCookies(url)
                    else url
                ).override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView!!)
        }
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            Glide.with(context)
                .load(
                    if (url.startsWith("http")) CookieUrlFactory.createUrlWithCookies(url)
                    else url
                ).into(imageView)
        }
    }

    override fun pauseRequests(context: Context?) {
        // A null context fails the non-null assertion before Glide is reached.
        Glide.with(context!!).pauseRequests()
    }

    override fun resumeRequests(context: Context?) {
        Glide.with(context!!).resumeRequests()
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            // Caps the decoded size at maxWidth by maxHeight, with no crop or placeholder.
            Glide.with(context)
                .load(
                    if (url.startsWith("http")) CookieUrlFactory.createUrlWithCookies(url)
                    else url
                ).override(maxWidth, maxHeight)
                .into(imageView)
        }
    }

}
