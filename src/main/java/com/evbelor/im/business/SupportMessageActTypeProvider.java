/*
 * Callback handed a list of integer act types through supportActType.
 */
package com.evbelor.im.business;

import java.util.List;

public interface SupportMessageActTypeProvider {

    void supportActType(List<Integer> actType);
}
