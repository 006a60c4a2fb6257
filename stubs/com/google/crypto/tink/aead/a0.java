package com.google.crypto.tink.aead;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/**
 * Stands in for the XChaCha20-Poly1305 proto serialization of Tink under a shrunk name: its variant
 * mapping, which the served tink-android keeps private.
 */
public final class a0 {
    private a0() {
    }

    /** The key variant a stored output prefix type names. */
    public static XChaCha20Poly1305Parameters.Variant a(OutputPrefixType type) throws GeneralSecurityException {
        switch (type) {
            case TINK:
                return XChaCha20Poly1305Parameters.Variant.TINK;
            case CRUNCHY:
            case LEGACY:
                return XChaCha20Poly1305Parameters.Variant.CRUNCHY;
            case RAW:
                return XChaCha20Poly1305Parameters.Variant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type.getNumber());
        }
    }
}
