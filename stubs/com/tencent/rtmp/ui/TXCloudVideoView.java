// Stand-in for the RTC/VOD SDK's video renderer view (com.tencent.rtmp.ui.TXCloudVideoView, not
// rebuilt): a plain FrameLayout that layouts can hold; nothing is drawn.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) { super(context); }
    public TXCloudVideoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
