package com.igexin.sdk.message;

/** Stand-in for the push SDK's bind alias result (action 10010; com.igexin.sdk.message, served by no registry). */
public class BindAliasCmdMessage extends GTCmdMessage {
    private String sn;
    private String code;

    public BindAliasCmdMessage(String sn, String code) {
        super(10010);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() { return sn; }
    public String getCode() { return code; }
}
