package com.google.ar.sceneform.rendering;

/** Stands in for Sceneform's ViewRenderable (not served; no AR here): h is its posted view step, only counted. */
public class ViewRenderable {
    public int steps;

    public void h() {
        steps++;
    }
}
