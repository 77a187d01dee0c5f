/*
 * Builds a parser chain: header sets the first parser, each withNext links a parser after the last
 * one added, and build returns the head.
 */
package com.evbelor.im.business.common;

/**
 * 根据具体业务场景, 再次构建 Parser
 */
public class ParserBuilder<T> {

    protected Parser<T>  mHeaderParser;
    /**
     * 当前写入的解析器
     */
    protected Parser<T> mLastParser;

    static public <T> ParserBuilder<T> of() {
        return new ParserBuilder<T>();
    }

    public Parser<T> build() {
        return mHeaderParser;
    }

    public  final ParserBuilder<T> header(Parser<T> parser) {
        mHeaderParser = parser;
        mLastParser = mHeaderParser;
        return this;
    }

    /**
     * mLastParser moves to the newly linked parser; header must be called first, since mLastParser
     * starts as null.
     */
    public final  ParserBuilder withNext(Parser<T> parser) {
        mLastParser = mLastParser.withNext(parser);
        return this;
    }
}
