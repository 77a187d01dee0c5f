package com.igexin.sdk.message;

/** Stand-in for the push SDK's unbind alias result (action 10011; com.igexin.sdk.message, served by no registry). */
public class UnBindAliasCmdMessage extends GTCmdMessage {
    private String sn;
    private String code;

    public UnBindAliasCmdMessage(String sn, String code) {
        super(10011);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() { return sn; }
    public String getCode() { return code; }
}
