/*
 * Sends content to WeChat through its OpenSDK from one shared instance. init stores the context,
 * reads the app id from the wx_key manifest meta-data and registers an IWXAPI. It must run before
 * any share call, because those calls use api. shareImage and shareMiniProgram first store the
 * result callback on WXEntryActivity and check that WeChat is installed. They then set mediaType
 * and its field, build a media object with buildMediaObject, and send it to Moments or to a chat,
 * JPEG-compressing the thumbnail first. Share state lives in the instance's fields and is
 * overwritten by each call.
 */
package app.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evbelor.hospital.common.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.ConfigManager;

import app.router.SchemeRouter;

import app.callback.SchemeCallback;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;

public final class WeChatShare {
    /**
     * Created lazily by init and shared by all callers; it holds a Context, hence the lint
     * suppression.
     */
    @SuppressLint("StaticFieldLeak")
    public static WeChatShare instance;
    public IWXAPI api;
    public Context context;
    public String description;
    public String linkUrl;
    public String mediaType;
    public Bitmap image;
    /**
     * Set by ShareImageHandler after an ImageLoader load, and cleared to null whenever a send
     * attaches a thumbnail.
     */
    public Bitmap thumbnail;
    public String miniProgramId;
    public String videoUrl;
    public String webpageUrl;
    public String text;

    public static WeChatShare init(Context context) {
        if (instance == null) {
            instance = new WeChatShare();
        }
        // The instance is reused, but every call overwrites context and builds a new api.
        WeChatShare mgr = instance;
        mgr.context = context;
        // The app id defaults to empty. A missing metaData bundle throws and is swallowed, leaving
        // it empty. A missing wx_key makes getString return null, so null is used.
        final String[] sAppId = new String[1];
        sAppId[0] = "";
        try {
            PackageManager packageManager = mgr.context.getPackageManager();
            String packageName = mgr.context.getPackageName();
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            sAppId[0] = info.metaData.getString("wx_key");
        } catch (Exception ignored) {
        }
        // The same id is passed both to create the API object and to register the app.
        mgr.api = WXAPIFactory.createWXAPI(mgr.context, sAppId[0], true);
        mgr.api.registerApp(sAppId[0]);
        return instance;
    }

    // JPEG-compresses the bitmap to at most 32 KB, then recycles it
    public static byte[] compressThumbnail(Bitmap bitmap) {
        byte[] bytes;
        // A null or zero-sized bitmap yields an empty array and is not recycled.
        boolean maxThumbDataSize = bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0 ? false : true;
        if (maxThumbDataSize) {
            bytes = new byte[0];
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // 0x8000 is 32,768 bytes; output at quality 100 that fits within this is used
            // directly.
            if (baos.size() <= 0x8000) {
                bytes = baos.toByteArray();
            } else {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 0, baos);
                // If even quality 0 reaches the limit, that output is returned as is, because no
                // lower quality exists to try.
                if (baos.size() >= 0x8000) {
                    bytes = baos.toByteArray();
                } else {
                    int i = 0;
                    int start = 0;
                    int end = 100;
                    // Binary search over quality 0 to 100 for the highest setting at or under the
                    // limit. For example, the first probe is 50; if that is too large, end becomes
                    // 49 and the next probe is 24; if 24 fits, start becomes 25.
                    while (start <= end) {
                        i = (start + end) / 2;
                        baos.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, i, baos);
                        // An exact hit stops the search with that output already in the stream.
                        if (baos.size() == 0x8000) {
                            break;
                        }
                        if (baos.size() > 0x8000) {
                            end = i - 1;
                        } else {
                            start = i + 1;
                        }
                    }
                    // The stream holds the last probe. When that probe was over the limit, it is
                    // redone at quality end.
                    if (end == i - 1) {
                        // For example, if the final probe at 38 is over the limit, end is 37. That
                        // is the highest quality known to fit, so it is encoded again.
                        baos.reset();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, end, baos);
                    }
                    bytes = baos.toByteArray();
                }
            }
            // The caller's bitmap is recycled here, so it must not be drawn or reused after a
            // send.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return bytes;
    }

    /**
     * Picks the media object from mediaType and that type's field. An empty required field reports
     * an error through WXEntryActivity.callback and returns null, which callers treat as an abort,
     * so the callback must be set first. Both "webpage" and "link" build a WXWebpageObject, from
     * webpageUrl and linkUrl respectively. Any unrecognised mediaType also falls back to a webpage
     * built from linkUrl.
     */
    public final WXMediaMessage.IMediaObject buildMediaObject(JSONObject shareObject) {
        if ("text".equals(mediaType)) {
            if (TextUtils.isEmpty(text)) {
                WXEntryActivity.callback.onError("text is invalid,please check it! ");
                return null;
            }
            WXTextObject textObj = new WXTextObject();
            textObj.text = text;
            return textObj;
        }

        if ("image".equals(mediaType)) {
            if (image == null) {
                WXEntryActivity.callback.onError("image is invalid,please check it! ");
                return null;
            }
            // 图片真实数据
            return new WXImageObject(image);
        }

        if ("webpage".equals(mediaType)) {
            if (TextUtils.isEmpty(webpageUrl)) {
                WXEntryActivity.callback.onError("text is invalid,please check it! ");
                return null;
            }
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = webpageUrl;
            return webPage;
        }

        if ("link".equals(mediaType)) {
            if (TextUtils.isEmpty(linkUrl)) {
                WXEntryActivity.callback.onError("text is invalid,please check it! ");
                return null;
            }
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = linkUrl;
            return webPage;
        }

        if ("miniProgram".equals(mediaType)) {
            if (TextUtils.isEmpty(miniProgramId)) {
                WXEntryActivity.callback.onError("text is invalid,please check it! ");
                return null;
            }

            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            // miniProgramId is only checked for emptiness. The object takes webpageUrl and path
            // from the JSON argument and userName from config, and a non-numeric miniProgramType
            // config makes parseInt throw.
            miniProgramObj.webpageUrl = shareObject.getString("linkUrl");
            String miniProgramType = ConfigManager.INSTANCE.getConfig("miniProgramType");
            if (miniProgramType != null) {
                miniProgramObj.miniprogramType = Integer.parseInt(miniProgramType);
            }
            miniProgramObj.userName = ConfigManager.INSTANCE.getConfig("miniProgramUserName"); // 小程序原始id
            miniProgramObj.path = shareObject.getString("path"); // 小程序页面路径

            return miniProgramObj;
        }

        if ("video".equals(mediaType)) { // 检查video
            if (TextUtils.isEmpty(videoUrl)) {
                WXEntryActivity.callback.onError("videoUrl is invalid,please check it! ");
                return null;
            }
            WXVideoObject video = new WXVideoObject();
            video.videoUrl = videoUrl;
            return video;
        }

        if (TextUtils.isEmpty(linkUrl)) { // webPage
            WXEntryActivity.callback.onError("link is invalid,please check it! ");
            return null;
        }

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = linkUrl;
        return webPage;
    }

    public final boolean checkInstalled() {
        // When WeChat is missing, this routes to an in-app page through SchemeRouter and returns
        // false, so share calls stop early.
        if (!this.api.isWXAppInstalled()) {
            LinkedHashMap handlers = SchemeRouter.handlers;
            SchemeRouter.dispatch(this.context, null, "taiyi://page-router/native/open?viewName=WeiXinUnLogin");
            return false;
        }
        return true;
    }

    public final void shareImage(String othersParams, String title, Bitmap image, SchemeCallback callback) {
        // The callback is stored before the install check, so it is already in place for any later
        // error reports.
        WXEntryActivity.callback = callback;
        if (!checkInstalled()) {
            return;
        }
        mediaType = "image";
        // The same bitmap is the shared picture and also the thumbnail passed to sendToTimeline,
        // where it is compressed and then recycled.
        this.image = image;

        JSONObject obj = JSON.parseObject(othersParams);
        WXMediaMessage.IMediaObject mediaObject = buildMediaObject(obj);
        if (mediaObject == null) {
            return;
        }
        sendToTimeline(mediaObject, title, image);
    }

    public final void shareMiniProgram(String othersParams, String title, Bitmap image, SchemeCallback callback) {
        WXEntryActivity.callback = callback;
        if (!checkInstalled()) {
            return;
        }
        // Reads the same config key later used as userName, so the emptiness check in
        // buildMediaObject tests that config value.
        miniProgramId = ConfigManager.INSTANCE.getConfig("miniProgramUserName");
        mediaType = "miniProgram";

        JSONObject obj = JSON.parseObject(othersParams);
        WXMediaMessage.IMediaObject mediaObject = buildMediaObject(obj);
        if (mediaObject == null) {
            return;
        }
        // Goes to a chat with an empty description rather than null, so the description is always
        // assigned.
        sendToSession(mediaObject, title, image, "");
    }

    public final void sendToSession(WXMediaMessage.IMediaObject mediaObj, String title, Bitmap thumbImage, String description) {
        WXMediaMessage msg;
        msg = new WXMediaMessage(mediaObj);
        if (title != null) {
            msg.title = title;
        }
        if (description != null) {
            msg.description = description;
        }
        if (thumbImage != null) {
            msg.thumbData = compressThumbnail(thumbImage);
            // The thumbnail field is cleared whenever any thumbnail is attached, whatever its
            // source.
            this.thumbnail = null;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is the transaction id, so two requests made in the same
        // millisecond share it.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // A chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        this.api.sendReq(req);
    }

    public final void sendToTimeline(WXMediaMessage.IMediaObject mediaObj, String title, Bitmap thumbImage) {
        WXMediaMessage msg;
        msg = new WXMediaMessage(mediaObj);
        if (title != null) {
            msg.title = title;
        }
        if (thumbImage != null) {
            msg.thumbData = compressThumbnail(thumbImage);
            this.thumbnail = null;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Moments.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // Unlike sendToSession, this never sets a description on the message.
        api.sendReq(req);
    }
}
