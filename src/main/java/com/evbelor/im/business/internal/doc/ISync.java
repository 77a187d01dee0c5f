/*
 * One-method contract turning a T parameter into an R result.
 */
package com.evbelor.im.business.internal.doc;

public interface ISync<T, R> {
  R sync(T param);
}
