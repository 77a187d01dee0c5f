package com.yc.pedometer.sdk;

/**
 * Stand-in for the wrist-band vendor SDK's data callback (com.yc.pedometer.sdk; served by no
 * registry): told when the band connects or drops, and handed every frame the band sends.
 */
public interface BandDataListener {
    void onConnectState(boolean connected);

    void onFrame(byte[] frame);
}
