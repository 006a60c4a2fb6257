package com.google.android.exoplayer2.offline;

import java.util.ArrayList;
import java.util.List;

/** Stands in for ExoPlayer's DownloadService (not served): its manager helper {@code a_2}, whose manager {@code b} holds the downloads {@code k}. */
public class DownloadService {
    public static class a_2 {
        public final Manager b = new Manager();
    }

    public static class Manager {
        public final List<c_2> k = new ArrayList<>();
    }
}
