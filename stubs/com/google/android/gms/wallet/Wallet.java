package com.google.android.gms.wallet;

/** Stands in for Google Pay's entry (play-services-wallet is on Google Maven only): it hands out the payments client. */
public final class Wallet {
    private Wallet() {}

    public static PaymentsClient getPaymentsClient(android.content.Context context, WalletOptions options) {
        return new PaymentsClient();
    }

    /** The client's options. */
    public static final class WalletOptions {
        public static final class Builder {
            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
