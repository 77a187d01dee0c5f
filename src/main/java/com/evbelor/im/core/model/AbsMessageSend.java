/*
 * Empty base type for outgoing payloads; the chat message and read-ack models extend it.
 */
package com.evbelor.im.core.model;

public abstract class AbsMessageSend {
}
