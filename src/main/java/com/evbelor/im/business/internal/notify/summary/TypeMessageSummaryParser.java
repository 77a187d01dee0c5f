/*
 * Decides whether a notification's message type is one of a set of codes and, if it is, asks an
 * ISummary for the summary text. handle compares the message's msgType with each listed code, and
 * summary delegates or returns null. Builder makes one parser per addSummary call and keeps them
 * in call order, and build hands back that same list.
 */
package com.evbelor.im.business.internal.notify.summary;

import com.evbelor.im.business.notify.ISummary;
import com.evbelor.im.business.notify.MessageSummaryParser;
import com.evbelor.im.business.notify.NotifyMessageContext;

import java.util.LinkedList;
import java.util.List;

public class TypeMessageSummaryParser extends MessageSummaryParser {
    int[] type;
    ISummary summary;

    public TypeMessageSummaryParser(int[] type, ISummary summary) {
        this.type = type;
        this.summary = summary;
    }


    @Override
    public boolean handle(NotifyMessageContext context) {
        // A parser with no type array, or a context without a message, never matches.
        if(type == null || context.getImMessage() == null) {
            return false;
        }
        // This is a linear scan. The first equal code matches, so repeated codes do no harm.
        for(int m : type) {
            if(m == context.getImMessage().msgType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String summary(NotifyMessageContext context) {
        // Without an ISummary the parser can match but yields null text.
        if(summary == null) {
            return null;
        }
        return summary.summary(context);
    }



    public static class Builder {
        LinkedList<TypeMessageSummaryParser> parsers = new LinkedList<TypeMessageSummaryParser>();





        public Builder addSummary(int[] type, ISummary summary) {
            parsers.add(new TypeMessageSummaryParser(type, summary));
            return this;
        }

        public List<TypeMessageSummaryParser> build() {
            return parsers;
        }

        /**
         * The String overloads wrap the text in a DefaultSummary.
         */
        public Builder addSummary(int[] type, String defaultVal) {
            return addSummary(type, new DefaultSummary(defaultVal));
        }




        /**
         * A single code becomes a one-element array, so every overload ends in the array form.
         */
        public Builder addSummary(int type, ISummary summary) {
            return addSummary(new int[]{type}, summary);
        }

        public Builder addSummary(int type, String defaultVal) {
            return addSummary(new int[]{type}, new DefaultSummary(defaultVal));
        }





    }



}
