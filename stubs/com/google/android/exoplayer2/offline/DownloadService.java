package com.google.android.exoplayer2.offline;

import java.util.ArrayList;
import java.util.List;

/** Stands in for ExoPlayer's DownloadService (not served): its manager helper {@code a_2}, whose manager {@code b} holds the downloads {@code k}, and its notifyDownloads. */
public class DownloadService {
    /** Tells the service of the manager's current downloads; the stand-in has no notification to update. */
    public void notifyDownloads(List<c_2> downloads) {
    }

    public static class a_2 {
        public final Manager b = new Manager();
    }

    public static class Manager {
        public final List<c_2> k = new ArrayList<>();
    }
}
