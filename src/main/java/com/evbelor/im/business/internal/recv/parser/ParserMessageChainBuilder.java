/*
 * Wraps ParserBuilder so that each parser added as the header or as a next link gets the shared
 * MessageParserContext at the moment it is added. A context set through onAttachParserContext
 * reaches only parsers added after that call, so it must be set first. build returns the chain
 * head cast to MessageParser.
 */
package com.evbelor.im.business.internal.recv.parser;

import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.MessageParserContext;
import com.evbelor.im.business.common.ParserBuilder;
import com.evbelor.im.business.msg.MessagePacker;

public class ParserMessageChainBuilder extends ParserBuilder<MessagePacker> {
  protected MessageParserContext mMessageParserContext;

  private ParserMessageChainBuilder() {
  }

  public static ParserMessageChainBuilder of() {
    return new ParserMessageChainBuilder();
  }

  /**
   * Parsers added before this call keep whatever context was current at that time, which may be
   * null.
   */
  public ParserMessageChainBuilder onAttachParserContext(MessageParserContext parserContext) {
    mMessageParserContext = parserContext;
    return this;
  }

  public ParserMessageChainBuilder parserHeader(MessageParser<MessagePacker> header) {
    super.header(header);
    header.onAttachParserContext(mMessageParserContext);
    return this;
  }

  public ParserMessageChainBuilder withNextMessageParser(MessageParser<MessagePacker> messageParser) {
    super.withNext(messageParser);
    messageParser.onAttachParserContext(mMessageParserContext);
    return this;
  }

  @Override
  public MessageParser<MessagePacker> build() {
    return (MessageParser<MessagePacker>) super.build();
  }
}
