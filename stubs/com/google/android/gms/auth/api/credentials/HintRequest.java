package com.google.android.gms.auth.api.credentials;

/** Stands in for Play services' sign-in hint request (not served): ask for email hints of the given account types. */
public class HintRequest {
    public final boolean emailAddressIdentifierSupported;
    public final String[] accountTypes;
    public final CredentialPickerConfig pickerConfig;

    HintRequest(boolean email, String[] accountTypes, CredentialPickerConfig pickerConfig) {
        this.emailAddressIdentifierSupported = email;
        this.accountTypes = accountTypes;
        this.pickerConfig = pickerConfig;
    }

    /** Its builder under shrunk names: {@code a} email hints, {@code c} account types, {@code d} the picker config, {@code a()} builds. */
    public static class Builder {
        public boolean a;
        public String[] c;
        public CredentialPickerConfig d;

        public HintRequest a() {
            return new HintRequest(a, c, d);
        }
    }
}
