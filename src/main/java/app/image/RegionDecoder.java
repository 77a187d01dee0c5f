package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * 区域解码接口
 */
public interface RegionDecoder {
    /**
     * 解码区域
     *
     * @param scale 缩放（采样）倍数
     * @param rect  区域坐标
     * @return 区域位图
     */
    @NonNull
    Bitmap decodeRegion(int scale, @NonNull Rect rect);

    /**
     * 图片已准备好
     *
     * @return 图片是否已准备好
     */
    boolean isReady();

    /**
     * 回收解码器
     */
    void recycle();

    /**
     * 获取图片大小
     *
     * @param context 上下文
     * @param uri     图片Uri
     * @return 图片大小
     * @throws Exception 获取时抛出的异常
     */
    @NonNull
    Point getImageSize(Context context, @NonNull Uri uri) throws Exception;
}
