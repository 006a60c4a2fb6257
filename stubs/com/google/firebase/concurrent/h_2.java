package com.google.firebase.concurrent;

/** Stands in for Firebase's delegating future under its shrunk name h_2: j sets its value, l its failure; a is its completer. */
public abstract class h_2 {
    public abstract void j(Object value);

    public abstract void l(Throwable error);

    public interface b_2 {
    }

    public static final class a implements b_2 {
        public final h_2 this$0;

        public a(h_2 future) {
            this$0 = future;
        }
    }
}
