/*
 * Runs each incoming message through a fixed chain of notification parsers on a dedicated
 * background thread. The constructor starts that thread and builds the chain once.
 * preformMessageNotify posts work to the thread, where a NotifyMessageContext wrapping the message
 * goes through the white-list filter, client filters, summary and link parsers, the optional
 * chat-user parser, the detail parser, client content parsers and finally
 * BuildAndNotifyMessageParser.
 */
package com.evbelor.im.business.internal.notify;

import android.os.Handler;
import android.os.HandlerThread;

import com.evbelor.im.business.AppType;
import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.common.Parser;
import com.evbelor.im.business.common.ParserBuilder;
import com.evbelor.im.business.internal.notify.parser.BuildAndNotifyMessageParser;
import com.evbelor.im.business.internal.notify.parser.ChatUserParser;
import com.evbelor.im.business.internal.notify.parser.NotifyMessageDetailParser;
import com.evbelor.im.business.internal.notify.parser.NotifyMessageLinkParser;
import com.evbelor.im.business.internal.notify.parser.NotifyMessageSummaryParser;
import com.evbelor.im.business.internal.notify.parser.NotifyMessageWhiteListFilter;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.ImMessage;
import com.evbelor.im.business.notify.NotifyMessageContext;
import com.evbelor.im.business.notify.NotifyMessageParser;

import java.util.List;

public class MessageNotifyManagerImpl implements MessageNotifyManager {
    /**
     * Static, so it is shared by every instance; each constructor call starts a new thread and
     * replaces it, and all posts go to the most recently built one.
     */
    private static Handler mNotifyHandler;
    private Parser<NotifyMessageContext> mParserChain;

    private ConsultImClient mConsultImClient;

    public MessageNotifyManagerImpl(ConsultImClient consultImClient) {
        mConsultImClient = consultImClient;
        HandlerThread handlerThread = new HandlerThread("msg_notify_thread");
        handlerThread.start();
        mNotifyHandler = new Handler(handlerThread.getLooper());
        buildNotifyMessageParserChain();
    }

    private void buildMessageFilter(ParserBuilder<NotifyMessageContext> builder) {
        // Client filters are registered right after the white-list header and before any summary
        // or detail parser; a null list adds none.
        List<NotifyMessageParser<NotifyMessageContext>> filterList = mConsultImClient.getNotifyMessageFilterList();
        if (filterList != null) {
            for (NotifyMessageParser<NotifyMessageContext> _filter : filterList) {
                builder.withNext(_filter);
            }
        }
    }

    private void buildNotifyMessageContentParser(ParserBuilder<NotifyMessageContext> builder) {
        // Client content parsers are registered after NotifyMessageDetailParser and before the
        // final build-and-notify step; a null list adds none.
        List<NotifyMessageParser<NotifyMessageContext>> parserList = mConsultImClient.getNotifyMessageContentParserList();
        if (parserList != null) {
            for (NotifyMessageParser<NotifyMessageContext> _parser : parserList) {
                builder.withNext(_parser);
            }
        }
    }

    /**
     * Parsers are registered in this sequence, with BuildAndNotifyMessageParser registered last.
     */
    private void buildNotifyMessageParserChain() {
        ParserBuilder<NotifyMessageContext> builderHeader = ParserBuilder.of();
        builderHeader.header(new NotifyMessageWhiteListFilter());
        final ParserBuilder builder = builderHeader;
        buildMessageFilter(builder);
        builder.withNext(new NotifyMessageSummaryParser())
                .withNext(new NotifyMessageLinkParser());
        // client type 2 skips the chat user parser
        if (AppType.getInstance().getClient() != 2) {
            builder.withNext(new ChatUserParser());
        }

        builder.withNext(new NotifyMessageDetailParser());
        buildNotifyMessageContentParser(builder);

        builder.withNext(new BuildAndNotifyMessageParser());
        mParserChain = builder.build();
    }

    private void doPreformMessageNotify(final ImMessage packer) {
        LogUtils.log2File("MessageNotifyManager", "MessageNotifyManagerImpl doPreformMessageNotify=" + packer);
        mParserChain.parser(new NotifyMessageContext(packer));
    }

    @Override
    public void preformMessageNotify(final ImMessage packer) {
        // A null message is dropped before the thread hop, so the chain never receives a context
        // without a message.
        if (packer == null) {
            return;
        }

        // Posting moves parsing off the caller's thread; the single looper thread handles messages
        // one at a time, in the order posted.
        mNotifyHandler.post(new Runnable() {
            @Override
            public void run() {
                doPreformMessageNotify(packer);
            }
        });
    }
}
