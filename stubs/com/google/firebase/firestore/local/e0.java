package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.mutation.Overlay;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Firestore's local document-overlay cache (shrunk name e0; Firestore is not served on
 * Maven Central). g decodes a stored overlay: here the bytes are "documentKey\nmutation".
 */
public class e0 {

    public Overlay g(int largestBatchId, byte[] bytes) {
        String text = new String(bytes, StandardCharsets.UTF_8);
        int end = text.indexOf('\n');
        String key = end < 0 ? text : text.substring(0, end);
        return new Overlay(largestBatchId, key, bytes);
    }
}
