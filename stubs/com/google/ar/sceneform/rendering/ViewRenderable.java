package com.google.ar.sceneform.rendering;

/**
 * Stands in for Sceneform's ViewRenderable (not served; no AR here): h is its posted view step, only counted. While
 * attached, {@code k} is its renderer attachment, whose {@code a.f} lists the render views, {@code r} among them.
 */
public class ViewRenderable {
    public Attachment k;
    public final Object r = new Object();

    /** The renderer it is attached to ({@code a}). */
    public static final class Attachment {
        public final Renderer a = new Renderer();
    }

    /** A renderer and its views ({@code f}). */
    public static final class Renderer {
        public final java.util.List<Object> f = new java.util.ArrayList<>();
    }

    public int steps;

    public void h() {
        steps++;
    }
}
