package com.google.ar.sceneform.rendering;

import android.view.View;
import android.view.ViewGroup;

/** Stands in for Sceneform's view attacher under its shrunk name q (not served; no AR here): the anchor {@code a}, the parent {@code b}, its layout params {@code c} and the view {@code d} to attach. */
public class q {
    public final View a;
    public final ViewGroup b;
    public final ViewGroup.LayoutParams c;
    public final View d;

    public q(View anchor, ViewGroup parent, ViewGroup.LayoutParams params, View view) {
        a = anchor;
        b = parent;
        c = params;
        d = view;
    }
}
