package com.evbelor.im.business.internal.conf;

/**
 * 配置信息
 */
public class Configuration {
}
