/*
 * Gate at the head of the chain: forwards the packer only when its from-type is 1 or it carries a
 * message; otherwise parsing ends here with no log beyond the entry line.
 */
package com.evbelor.im.business.internal.recv.parser;

import com.evbelor.im.business.MessageParser;
import com.evbelor.im.business.log.LogUtils;
import com.evbelor.im.business.msg.MessagePacker;

public class MessagePackerTypeParser extends MessageParser<MessagePacker> {

  @Override
  public void parser(MessagePacker messagePacker) {
    LogUtils.log2File("MessageParser", "MessagePackerTypeParser..... packer:" + messagePacker);
    if (1 == messagePacker.msgFromType() || messagePacker.message() != null) {
      preformNextParser(messagePacker);
    }
  }
}
