// Stand-in for the VOD SDK's player listener (com.tencent.rtmp.ITXVodPlayListener, not rebuilt).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);
    void onNetStatus(TXVodPlayer player, Bundle status);
}
