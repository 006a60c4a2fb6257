package com.facebook;

/**
 * Stands in for the Facebook SDK's request batch (the SDK is not in this build): its callback {@code a_2}
 * and the completion callback {@code c_2}, whose {@code b} hears that the batch finished.
 */
public class GraphRequestBatch {
    public interface a_2 {
    }

    public interface c_2 extends a_2 {
        void b();
    }
}
