/*
 * Marker interface with no members; MServerResponse implements it so that server replies share one
 * type.
 */
package com.evbelor.im.business.msg.resp;

public interface IResponse {
}
