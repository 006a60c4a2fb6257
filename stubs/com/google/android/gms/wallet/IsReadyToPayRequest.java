package com.google.android.gms.wallet;

/** Stands in for Google Pay's ready-to-pay request (play-services-wallet is on Google Maven only): the request's JSON. */
public final class IsReadyToPayRequest {
    public final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }
}
