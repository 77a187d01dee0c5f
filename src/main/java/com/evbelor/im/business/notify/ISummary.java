/*
 * Single-method contract that produces a text summary for a value.
 */
package com.evbelor.im.business.notify;

/**
 * 构造消息盒摘要
 *
 */

public interface ISummary<T> {
    String summary(T value);
}
