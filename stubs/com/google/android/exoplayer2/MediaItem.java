package com.google.android.exoplayer2;

import android.net.Uri;

import java.util.List;

/**
 * Stand-in for ExoPlayer's MediaItem (not served from Maven Central): the shrunk nested types a
 * media item's playback properties are built from (d_2 with its bundle keys; c_2 DRM; a_2 ads;
 * f_2 stream keys), each with the creator w0 calls.
 */
public class MediaItem {

    /** DRM configuration. */
    public static class c_2 implements h_2 {
        public static final h_2.a_2 q = bundle -> new c_2();
    }

    /** Ads configuration. */
    public static class a_2 implements h_2 {
        public static final h_2.a_2 c = bundle -> new MediaItem.a_2();
    }

    /** Stream key. */
    public static class f_2 implements h_2 {
        public static final h_2.a_2 o = bundle -> new f_2();
    }

    /** Playback properties. */
    public static class d_2 implements h_2 {
        public static final String i = "0";
        public static final String j = "1";
        public static final String k = "2";
        public static final String l = "3";
        public static final String m = "4";
        public static final String n = "5";
        public static final String o = "6";

        public final Uri uri;
        public final String mimeType;
        public final MediaItem.c_2 drmConfiguration;
        public final MediaItem.a_2 adsConfiguration;
        public final List<?> drm;
        public final String customCacheKey;
        public final List<?> streamKeys;
        public final Object tag;

        public d_2(Uri uri, String mimeType, MediaItem.c_2 drmConfiguration, MediaItem.a_2 adsConfiguration, List<?> drm,
                String customCacheKey, List<?> streamKeys, Object tag) {
            this.uri = uri;
            this.mimeType = mimeType;
            this.drmConfiguration = drmConfiguration;
            this.adsConfiguration = adsConfiguration;
            this.drm = drm;
            this.customCacheKey = customCacheKey;
            this.streamKeys = streamKeys;
            this.tag = tag;
        }
    }

    /** Clipping configuration: start and end position (Long.MIN_VALUE: end of source) and three flags; f is the unset default, g-k its bundle keys. */
    public static class ClippingConfiguration implements h_2 {
        public static final ClippingConfiguration f = new b_2(new Builder());
        public static final String g = "0";
        public static final String h = "1";
        public static final String i = "2";
        public static final String j = "3";
        public static final String k = "4";

        public final long a;
        public final long b;
        public final boolean c;
        public final boolean d;
        public final boolean e;

        ClippingConfiguration(Builder builder) {
            a = builder.a;
            b = builder.b;
            c = builder.c;
            d = builder.d;
            e = builder.e;
        }

        public static final class Builder {
            public long a;
            public long b = Long.MIN_VALUE;
            public boolean c;
            public boolean d;
            public boolean e;
        }
    }

    /** Clipping properties, the configuration as built. */
    public static final class b_2 extends ClippingConfiguration {
        public b_2(ClippingConfiguration.Builder builder) {
            super(builder);
        }
    }
}
