package com.zaltedex.paymax.channel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the pay SDK's wallet-app check (billing is not rebuilt): the wallet app counts as
 * not installed, so the pay answers 4203 (unpaid). Only a test may set walletInstalled, after
 * which the pay URL is opened as the wallet app would be.
 */
public final class AppChecker {
    public static boolean walletInstalled = false;

    private AppChecker() {
    }

    public static boolean isInstalled(Activity activity, String url) {
        if (!walletInstalled) {
            return false;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }
}
