/*
 * Holds the image assets of a Lottie animation keyed by id, together with their folder and an
 * optional delegate, resolved against the Context of the View that hosts the drawable. The
 * constructor makes the folder end with a slash, and setBitmap swaps one asset's bitmap under a
 * lock shared by all instances.
 */
package lottie.assets;

import com.airbnb.lottie.utils.Logger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssets {
    public static final Object lock = new Object();

    public String imageFolder;
    public final Context context;
    public final Map<String, LottieImageAsset> images;
    @Nullable
    public ImageAssetDelegate delegate;

    public ImageAssets(Drawable.Callback callback, String folder, @Nullable ImageAssetDelegate delegate0, Map<String, LottieImageAsset> images0) {
        imageFolder = folder;
        // A slash is appended only when the folder is non-empty and lacks one, so "images" becomes
        // "images/" while null and "" stay as they are.
        if (!TextUtils.isEmpty(folder) && folder.charAt(folder.length() - 1) != '/') {
            imageFolder = folder + '/';
        }

        // Without a View there is no Context, so the given map and delegate are dropped: images
        // becomes a new empty HashMap and delegate stays null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            context = null;
            images = new HashMap<>();
        } else {
            context = ((View) callback).getContext();
            images = images0;
            delegate = delegate0;
        }
    }

    /**
     * Locking on the static object serializes updates across every instance. An id missing from
     * the map makes get return null, and the call then throws.
     */
    public final void setBitmap(String id, @Nullable Bitmap bitmap) {
        synchronized (lock) {
            images.get(id).setBitmap(bitmap);
        }
    }
}
