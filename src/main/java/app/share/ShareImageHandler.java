/*
 * Adapter whose behaviour depends on the runtime type of target. As an image callback it needs a
 * WeChatShare and stores the loaded bitmap as that object's thumbnail. As an RxJava source it
 * needs an ImDoctorInfo and hands emission to ImDoctorDaoFact. Any other target type fails with
 * ClassCastException.
 */
package app.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.core.DefaultThumbnailKt;

import com.evbelor.im.business.internal.room.dao.ImDoctorDaoFact;
import com.evbelor.im.business.internal.room.entity.ImDoctorInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

// Serves both as image callback for WeChatShare and as subscribe source for doctor info
public final class ShareImageHandler implements ImageLoader.Callback2, ObservableOnSubscribe {
    public final Object target;

    public ShareImageHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        WeChatShare wrapped = (WeChatShare) this.target;
        wrapped.thumbnail = bitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            // Falls back to the default thumbnail resource, looked up through the share's context,
            // so a failed or recycled load still leaves something to send.
            wrapped.thumbnail = BitmapFactory.decodeResource(wrapped.context.getResources(), DefaultThumbnailKt.defaultThumbnailResId(wrapped.context));
        }
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws Exception {
        ImDoctorDaoFact.emitDoctorInfo((ImDoctorInfo) this.target, emitter);
    }
}
