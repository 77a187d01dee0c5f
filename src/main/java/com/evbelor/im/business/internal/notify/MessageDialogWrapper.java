/*
 * Opens the callback dialog by starting an activity through an implicit intent whose action is the
 * app's package name followed by IM_CALLBACK_DIALOG, with the scheme passed as "extra_scheme".
 */
package com.evbelor.im.business.internal.notify;

import android.content.Context;
import android.content.Intent;

import com.evbelor.im.business.util.SystemUtils;

public class MessageDialogWrapper {
    public static final String IM_CALLBACK_DIALOG = ".IM_CALLBACK_DIALOG";

    public static void showMessageDialog(final Context context, String scheme) {
        Intent dialogIntent = new Intent();
        dialogIntent.setAction(SystemUtils.getPackageName(context) + IM_CALLBACK_DIALOG);
        // NEW_TASK lets a non-activity context start the activity.
        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialogIntent.putExtra("extra_scheme", scheme);
        context.startActivity(dialogIntent);
    }
}
