package com.evbelor.im.business.internal.comm.pool;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPool {

    /** Runs its tasks one at a time, in the order they were given. */
    public final Executor SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();
}
