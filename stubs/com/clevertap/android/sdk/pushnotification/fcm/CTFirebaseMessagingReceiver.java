package com.clevertap.android.sdk.pushnotification.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;

/** Stands in for CleverTap's FCM broadcast receiver (not served here): {@code b} finishes the receiver's work, noting why. */
public class CTFirebaseMessagingReceiver extends BroadcastReceiver {
    public final List<String> finished = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void b(String reason) {
        finished.add(reason);
    }
}
