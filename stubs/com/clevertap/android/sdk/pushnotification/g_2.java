package com.clevertap.android.sdk.pushnotification;

import android.os.Bundle;

/** Stands in for CleverTap's push notification util under a shrunk name: {@code a} reads the account id a push carries ("wzrk_acct_id"). */
public final class g_2 {
    public static String a(Bundle extras) {
        return extras == null ? null : extras.getString("wzrk_acct_id");
    }
}
