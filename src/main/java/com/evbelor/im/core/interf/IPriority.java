/*
 * Exposes a single integer priority for whatever implements it.
 */
package com.evbelor.im.core.interf;

public interface IPriority {

    public int getPriority();

}
