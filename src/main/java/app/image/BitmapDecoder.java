package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * 位图解码接口
 */
public interface BitmapDecoder {
    /**
     * 解码位图
     *
     * @param context 上下文
     * @param uri     待解码的图片Uri
     * @return 位图
     * @throws Exception 解码时抛出的异常
     */
    @NonNull
    Bitmap decodeBitmap(Context context, @NonNull Uri uri) throws Exception;
}
