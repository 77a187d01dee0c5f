/*
 * ParserBuilder subclass whose only entry point is of(); the private constructor blocks direct
 * construction, and of() returns it as a raw ParserBuilder.
 */
package com.evbelor.im.business.internal.notify;

import com.evbelor.im.business.common.Parser;
import com.evbelor.im.business.common.ParserBuilder;
import com.evbelor.im.business.notify.NotifyMessageContext;

public class NotifyMessageParserChainBuilder extends ParserBuilder<Parser<NotifyMessageContext>> {
    private NotifyMessageParserChainBuilder() {
    }

    public static ParserBuilder of() {
        return new NotifyMessageParserChainBuilder();
    }

}
