/*
 * Prepares font lookup for a Lottie drawable: it fixes the extension to ".ttf" and takes the
 * AssetManager from the callback's Context when the callback is a View.
 */
package lottie.assets;

import com.airbnb.lottie.utils.Logger;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import com.airbnb.lottie.model.MutablePair;

public final class FontAssets {
    public final String fontExtension;
    public final MutablePair<String> fontsByName = new MutablePair<>();
    public final AssetManager assets;
    public final HashMap loadedFonts = new HashMap<>();
    public final HashMap glyphCache = new HashMap<>();

    public FontAssets(Drawable.Callback callback) {
        this.fontExtension = ".ttf";

        // Only a View gives access to a Context here; any other callback, including null, logs the
        // warning and leaves assets null.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
        } else {
            assets = ((View) callback).getContext().getAssets();
        }
    }
}
