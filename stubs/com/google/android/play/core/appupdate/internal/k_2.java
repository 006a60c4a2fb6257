package com.google.android.play.core.appupdate.internal;

import android.content.BroadcastReceiver;

/** Stands in for Play Core's app-update broadcast receiver (shrunk name k_2), which this registry does not serve. */
public abstract class k_2 extends BroadcastReceiver {
}
