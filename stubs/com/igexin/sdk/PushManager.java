package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.igexin.base.api.GTBase;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the push SDK's PushManager (com.igexin.sdk, served by no registry): the members the
 * app calls. No push channel runs here: initialize gives the device a client id, and what a test
 * hands to {@link #receiveTransmitMessage} reaches the app's GTIntentService (the service the
 * manifest declares with action {@link GTIntentService#ACTION_MESSAGE}) as the SDK would hand it on.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private boolean initialized;
    private String clientId;
    private int seq;
    private final List<String> unboundAliases = new ArrayList<>();

    /** Starts the push service: the device gets its client id, which goes to the intent service. */
    public void initialize(Context context) {
        if (initialized) return;
        initialized = true;
        GTBase.context = context.getApplicationContext();
        clientId = UUID.randomUUID().toString().replace("-", "");
        final String cid = clientId;
        deliver(context, service -> service.onReceiveClientId(service, cid));
    }

    public String getClientid(Context context) {
        return clientId;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        if (!initialized) return false;
        unboundAliases.add(alias);
        final String sn = String.valueOf(++seq);
        deliver(context, service -> service.onReceiveCommandResult(service, new UnBindAliasCmdMessage(sn, "0")));
        return true;
    }

    /** The aliases unbound so far, in order. */
    public List<String> getUnboundAliases() {
        return unboundAliases;
    }

    /** A pass-through message arrives on the channel; it goes to the app's intent service. */
    public void receiveTransmitMessage(Context context, byte[] payload) {
        final GTTransmitMessage msg = new GTTransmitMessage(String.valueOf(++seq), UUID.randomUUID().toString(), payload);
        msg.setClientId(clientId);
        msg.setPkgName(context.getPackageName());
        deliver(context, service -> service.onReceiveMessageData(service, msg));
    }

    private interface Call {
        void run(GTIntentService service);
    }

    private void deliver(Context context, Call call) {
        Intent intent = new Intent(GTIntentService.ACTION_MESSAGE).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(intent, 0);
        for (ResolveInfo info : found) {
            try {
                GTIntentService service = (GTIntentService) Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance();
                service.attach(context.getApplicationContext());
                new Handler(Looper.getMainLooper()).post(() -> call.run(service));
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException("push intent service " + info.serviceInfo.name, e);
            }
        }
    }
}
