/*
 * RxJava consumer that passes each item it receives, together with the stored handler, to
 * RNMessageModule.dispatchError. It keeps no state besides that handler.
 */
package app.message;

import com.evbelor.rnbridge.imkit.module.RNMessageModule;

import io.reactivex.functions.Consumer;

import functions.Lambda1;

public final class MessageConsumer implements Consumer {
    public final Lambda1 handler;

    public MessageConsumer(Lambda1 lambda1) {
        this.handler = lambda1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        RNMessageModule.dispatchError(this.handler, obj);
    }
}
