/*
 * Holds the login response values (operator number, session key and token) as a plain bean; the
 * no-argument constructor leaves all three null.
 */
package com.evbelor.hospital.module.home.data.net.response;

public class RespLogin {

    private String operatorNo; // 操作员号
    private String sessionKey; // 会话密钥
    private String token;

    public String getOperatorNo() {
        return operatorNo;
    }

    public void setOperatorNo(String operatorNo) {
        this.operatorNo = operatorNo;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Arguments come in the order token, session key, operator number, which differs from the
     * field order, so callers must pass them in this order.
     */
    public RespLogin(String token, String sessionKey, String operatorNo) {
        super();
        this.token = token;
        this.sessionKey = sessionKey;
        this.operatorNo = operatorNo;
    }

    public RespLogin() {
        super();
    }

}
