package com.zaltedex.paymax.requestmodel;

import java.util.HashMap;

/** The wallet-token order request: the token the cashier got for the order. */
public class AliQRModel {
    public Object request = new Request();

    public static class Request {
        public HashMap<String, Object> build(String token) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", token);
            return params;
        }
    }
}
