package com.google.firebase.encoders.proto;

/** Stand-in for Firebase encoders' AtProtobuf (not served): a_2 is a protobuf field tag annotation value. */
public final class AtProtobuf {
    public static final class a_2 {
        public final int tag;

        public a_2(int tag) {
            this.tag = tag;
        }
    }
}
