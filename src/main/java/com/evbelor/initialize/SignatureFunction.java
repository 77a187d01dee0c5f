/*
 * Adapts a Lambda1 to java.util.function.Function: apply passes the stored signer and the argument
 * to AppSignatureUtils.applyFunction and returns what it returns.
 */
package com.evbelor.initialize;

import java.util.function.Function;

import functions.Lambda1;

public final class SignatureFunction
implements Function {
    public final Lambda1 signer;

    @Override
    public final Object apply(Object object) {
        return AppSignatureUtils.applyFunction(this.signer, object);
    }

    public SignatureFunction(Lambda1 signature) {
        this.signer = signature;
    }
}
