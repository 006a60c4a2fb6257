package com.google.android.exoplayer2.extractor;

import java.lang.reflect.Constructor;

/** Stands in for ExoPlayer's DefaultExtractorsFactory (not served): its extension loader's constructor supplier ({@code a_2.a_3}). */
public final class DefaultExtractorsFactory {
    public static final class a_2 {
        public interface a_3 {
            Constructor<? extends e_2> b() throws ClassNotFoundException, NoSuchMethodException;
        }
    }
}
