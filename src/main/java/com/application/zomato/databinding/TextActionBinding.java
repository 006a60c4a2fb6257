package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/** View binding of the text_action layout (written by hand): one text view that is the root. */
public final class TextActionBinding implements ViewBinding {

    @NonNull
    private final ZTextView rootView;

    @NonNull
    public final ZTextView textAction;

    public TextActionBinding(@NonNull ZTextView rootView, @NonNull ZTextView textAction) {
        this.rootView = rootView;
        this.textAction = textAction;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
