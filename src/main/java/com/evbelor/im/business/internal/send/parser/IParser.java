/*
 * Converts one value of type T into a result of type R; FeatureParser uses it to turn an ImMessage
 * into UserBasicInfo.
 */
package com.evbelor.im.business.internal.send.parser;

public interface IParser<T,R> {

    R parser(T t);
}
