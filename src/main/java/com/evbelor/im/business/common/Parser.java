/*
 * Link in a chain of responsibility: each parser handles content and can hand the same data onward
 * to its next parser.
 */
package com.evbelor.im.business.common;

public abstract class Parser<T> {

    /**
     * 下一级别解析器
     */
    protected Parser<T> mNextParser;

    public abstract void parser(T content);


    /**
     * Does nothing at the end of the chain, when no next parser is set.
     */
    public void preformNextParser(T data) {
        if (mNextParser != null) {
            mNextParser.parser(data);
        }
    }

    /**
     * 设置下一个解析器
     */
    public final Parser<T> withNext(Parser<T> parser) {
        // Returns the parser just attached rather than this, so calls can be chained to extend the
        // chain link by link.
        mNextParser = parser;
        return mNextParser;
    }
}
