package com.google.android.gms.wallet;

/** Stands in for Google Pay's payments client (play-services-wallet is on Google Maven only): this device has no Google Pay, so it is never ready to pay. */
public class PaymentsClient {
    public com.google.android.gms.tasks.Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return com.google.android.gms.tasks.Tasks.forResult(false);
    }
}
