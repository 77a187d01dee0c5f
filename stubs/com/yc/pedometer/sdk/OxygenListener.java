package com.yc.pedometer.sdk;

/**
 * Stand-in for the wrist-band vendor SDK's blood-oxygen measuring callback (com.yc.pedometer.sdk;
 * served by no registry): told the reading (percent) the band measured.
 */
public interface OxygenListener {
    void onOxygenResult(int value);
}
