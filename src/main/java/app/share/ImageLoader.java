package app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoader {

    public static void load(@NonNull String url, @NonNull Context context, Callback2 callback) {
        if (url.contains("http://") || url.contains("https://")) {
            // remote image, loaded as a 500x500 bitmap
            RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap()
                    .load(url)
                    .apply(new RequestOptions().override(500, 500));
            // Glide delivers the result to this target. onLoadCleared is empty because the target
            // keeps no reference to the bitmap.
            builder.into(new CustomTarget<Bitmap>() {
                @Override
                public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Bitmap bitmap = resource;
                    if (callback != null) {
                        callback.onBitmap(bitmap);
                    }
                }

                @Override
                public final void onLoadCleared(@Nullable Drawable drawable) {
                }

                @Override
                public final void onLoadFailed(@Nullable Drawable drawable) {
                    if (callback != null) {
                        callback.onBitmap(null);
                    }
                }
            });
        } else if (url.startsWith("file://") || url.startsWith("/")) {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring("file://".length()) : url);
                callback.onBitmap(bitmap);
            } catch (Exception e) {
                callback.onBitmap(null);
                e.printStackTrace();
            }
        } else {
            String base64;
            // Takes the text after the first comma, so data:image/png;base64,AAAA decodes AAAA;
            // with no comma the whole string is decoded.
            if (url.split(",") != null && url.split(",").length > 1) {
                base64 = url.split(",")[1];
            } else {
                base64 = url;
            }
            byte[] decode = android.util.Base64.decode(base64, android.util.Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            callback.onBitmap(bitmap);
        }
    }

    public interface Callback2 {

        /**
         * Receives the decoded bitmap, or null when loading or decoding failed.
         */
        public void onBitmap(Bitmap bitmap);
    }
}
