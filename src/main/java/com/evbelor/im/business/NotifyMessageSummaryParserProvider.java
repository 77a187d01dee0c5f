/*
 * Callback handed a list of MessageSummaryParser objects through its single provider method.
 */
package com.evbelor.im.business;

import com.evbelor.im.business.notify.MessageSummaryParser;

import java.util.List;

public interface NotifyMessageSummaryParserProvider {

    void provider(List<MessageSummaryParser> messages);
}
