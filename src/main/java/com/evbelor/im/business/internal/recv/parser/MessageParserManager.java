/*
 * Builds one fixed chain of parsers in the constructor and runs each incoming packer through it on
 * RxJava's single scheduler, so packers are parsed one at a time on that scheduler's thread. The
 * chain runs: type gate, error, ack, action, body, client-supplied body parsers, body type,
 * special body type, feature, from-user, content, content type, service, special, client-supplied
 * content parsers, store, notification. All parsers share one MessageParserContext, which the
 * builder attaches to each parser as it is added.
 */
package com.evbelor.im.business.internal.recv.parser;

import com.evbelor.im.business.ConsultChatClient;
import com.evbelor.im.business.ConsultImClient;
import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.MessageParserContext;
import com.evbelor.im.business.internal.notify.MessageNotifyManager;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.MessagePacker;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class MessageParserManager {
  protected MessageParser<MessagePacker> mMessageParser;

  private ConsultImClient mConsultImClient;

  private ConsultChatClient mChatClient;

  private MessageNotifyManager mMessageNotifyManager;

  /**
   * The chat client and notify manager must be assigned before buildParserChain, because the
   * context built there reads these fields.
   */
  public MessageParserManager(ConsultImClient consultImClient) {
    mConsultImClient = consultImClient;
    mChatClient = mConsultImClient.newConsultChatClient();
    mMessageNotifyManager = mConsultImClient.getMessageNotifyManager();
    buildParserChain();
  }

  private void buildBodyParser(ParserMessageChainBuilder builder) {
    // Client-supplied parsers are appended in list order, directly after MessageBodyParser.
    List<MessageParser<MessagePacker>> parserBuilders = mConsultImClient.getMessageBodyParserList();
    for (MessageParser<MessagePacker> parser : parserBuilders) {
      builder.withNextMessageParser(parser);
    }
  }

  private void buildContentParser(ParserMessageChainBuilder builder) {
    // These are appended in list order after SpecialMessageParser and before StoreMessageParser.
    List<MessageParser<MessagePacker>> parserBuilders = mConsultImClient.getMessageContentParserList();
    for (MessageParser<MessagePacker> parser : parserBuilders) {
      builder.withNextMessageParser(parser);
    }
  }
  
  /**
   * Order matters because each parser reads fields that earlier ones set. For example,
   * MessageFromUserParser needs the nickname and convert flag from MessageFeatureParser, and
   * NotificationMessageParser sees the finished message. onAttachParserContext must come first so
   * that the header and every later parser receive the context.
   */
  private void buildParserChain() {
    ParserMessageChainBuilder messageParserChainBuilder =
            ParserMessageChainBuilder.of()
                    .onAttachParserContext(MessageParserContext.of()
                            .withImClient(mConsultImClient)
                            .withConsultChatClient(mChatClient)
                            .withConsultChatClient(mMessageNotifyManager))
                    .parserHeader(new MessagePackerTypeParser())
                    .withNextMessageParser(new ErrorMessageParser())
                    .withNextMessageParser(new AckMessageParser())
                    .withNextMessageParser(new MessageActionParser())
                    .withNextMessageParser(new MessageBodyParser());
    buildBodyParser(messageParserChainBuilder);
    messageParserChainBuilder.withNextMessageParser(new MessageBodyTypeParser())
                    .withNextMessageParser(new SpecialMessageBodyTypeParser())
                    .withNextMessageParser(new MessageFeatureParser())
                    .withNextMessageParser(new MessageFromUserParser())
                    .withNextMessageParser(new MessageImContentParser())
                    .withNextMessageParser(new MessageContentTypeParser())
                    .withNextMessageParser(new ServiceImMessageParser())
                    .withNextMessageParser(new SpecialMessageParser());
    buildContentParser(messageParserChainBuilder);
    messageParserChainBuilder.withNextMessageParser(new StoreMessageParser())
                    .withNextMessageParser(new NotificationMessageParser());
    mMessageParser = messageParserChainBuilder
                    .build();
  }

  /**
   * Returns a cold Observable, so nothing is parsed until it is subscribed. It emits 0L once the
   * chain returns, no matter which parser stopped it.
   */
  public Observable<Long> parser(MessagePacker messagePacker) {
    LogUtils.log2File("MessageParserManager", "starr parse packer:" + messagePacker);
    // Logs the caller's thread; the parse itself runs later on the single scheduler's thread.
    LogUtils.log2File("MessageParserManager", "thread id : " + Thread.currentThread().getId());
    // This check only logs; the same condition is enforced by MessagePackerTypeParser at the head
    // of the chain.
    if (1 == messagePacker.msgFromType() || messagePacker.message() != null) {
      LogUtils.log2File("MessageParserManager", "recv msg parser with msg in=======" + messagePacker);
    }
    return Observable.just(messagePacker)
            .map(new Function<MessagePacker, Long>() {
              @Override
              public Long apply(MessagePacker messagePacker) {
                mMessageParser.parser(messagePacker);
                return 0L;
              }
            })
            .subscribeOn(Schedulers.single());
  }
}
