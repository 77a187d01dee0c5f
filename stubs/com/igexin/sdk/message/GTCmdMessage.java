package com.igexin.sdk.message;

/** Stand-in for the push SDK's command result (com.igexin.sdk.message, served by no registry). */
public class GTCmdMessage extends GTPushMessage {
    private int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() { return action; }
}
