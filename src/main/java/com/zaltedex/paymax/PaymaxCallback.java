package com.zaltedex.paymax;

/**
 * Receives the outcome of a payment started through PaymaxSDK (codes in PaymaxSDK: 2000 success,
 * 4xxx failures).
 */
public interface PaymaxCallback {
    void onPayFinished(PayResult result);
}
