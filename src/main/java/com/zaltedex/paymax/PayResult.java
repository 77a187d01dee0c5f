package com.zaltedex.paymax;

/**
 * One payment outcome: the PaymaxSDK code, the channel it came from, the channel's own result
 * code and its message.
 */
public class PayResult {
    public final int code;
    public final String channel;
    public final int channelCode;
    public final String message;

    private PayResult(int code, String channel, int channelCode, String message) {
        this.code = code;
        this.channel = channel;
        this.channelCode = channelCode;
        this.message = message;
    }

    public static PayResult makeResult(int code, String channel) {
        return new PayResult(code, channel, 0, null);
    }

    public static PayResult makeResult(int code, String channel, int channelCode, String message) {
        return new PayResult(code, channel, channelCode, message);
    }

    @Override
    public String toString() {
        return "PayResult{code=" + code + ", channel=" + channel + ", channelCode=" + channelCode
                + ", message=" + message + "}";
    }
}
