package com.airbnb.lottie;

/** Stands in for a Lottie task under its shrunk name h0 (the served Lottie has no such name): {@code c} tells its listeners of the result; the notices are counted. */
public class h0 {
    public int notices;

    public void c() {
        notices++;
    }
}
