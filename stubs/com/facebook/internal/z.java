package com.facebook.internal;

import java.security.MessageDigest;

/** Stands in for the Facebook SDK's Utility under a shrunk name: {@code t} hashes bytes with the named algorithm, as hex (null when the algorithm is missing). */
public final class z {
    public static String t(String algorithm, byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
