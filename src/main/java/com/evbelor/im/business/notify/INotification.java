/*
 * Handler contract: handle reports whether the handler accepts a value, and convert turns that
 * value into a result.
 */
package com.evbelor.im.business.notify;

/**
 * 构造通知消息
 *
 */

public interface INotification<R, T> {
    R convert(T value);

    boolean handle(T value);
}
