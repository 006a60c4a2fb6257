package com.google.android.gms.auth.api.credentials;

/** Stands in for Play services' credential picker config (not served): whether the picker shows its cancel button. */
public class CredentialPickerConfig {
    public final boolean showCancelButton;

    CredentialPickerConfig(boolean showCancelButton) {
        this.showCancelButton = showCancelButton;
    }

    /** Its builder under shrunk names: {@code a} the cancel button flag, {@code a()} builds. */
    public static class Builder {
        public boolean a;

        public CredentialPickerConfig a() {
            return new CredentialPickerConfig(a);
        }
    }
}
