package com.google.android.exoplayer2;

import java.util.List;

/** Stands in for ExoPlayer's Tracks under a shrunk name (not served): {@code c} the bundle key of its groups, {@code a_2} a group with its creator {@code j}. */
public final class z1 implements h_2 {
    public static final String c = "0";
    public final List<?> groups;

    public z1(List<?> groups) {
        this.groups = groups;
    }

    public static final class a_2 implements h_2 {
        public static final h_2.a_2 j = bundle -> new z1.a_2();
    }
}
