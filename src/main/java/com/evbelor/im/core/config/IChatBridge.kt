/*
 * Marker type that lets ChatBridgeProvider keep config and user bridges in one list.
 */
package com.evbelor.im.core.config

interface IChatBridge
