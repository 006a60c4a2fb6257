package com.zomato.ui.atomiclib.data.interfaces;

import android.view.View;

/** A click callback handed to atoms and overlays. */
public interface AtomicDataInterface {
    void onClick(View view);
}
