/*
 * Holds the nine views of permission_fragment: the root and eight children. bind finds each child
 * by id in a fixed order and stops with an error at the first one that is missing. It then casts
 * the found views and passes them to the constructor by position.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

/** Binding of R.layout.permission_fragment, the permission screens' shared layout. */
public final class PermissionFragmentBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final ZTextView heading;
    @NonNull public final ZTextView subheading;
    @NonNull public final ZLottieAnimationView lottieAnimationView;
    @NonNull public final ImageView imageview;
    @NonNull public final ZButton primaryButton;
    @NonNull public final ZProgressView progress;
    @NonNull public final ZButton secondaryButton;
    @NonNull public final ZProgressView secondaryButtonProgress;

    public PermissionFragmentBinding(@NonNull FrameLayout rootView, @NonNull ZTextView heading,
            @NonNull ZTextView subheading, @NonNull ZLottieAnimationView lottieAnimationView,
            @NonNull ImageView imageview, @NonNull ZButton primaryButton, @NonNull ZProgressView progress,
            @NonNull ZButton secondaryButton, @NonNull ZProgressView secondaryButtonProgress) {
        this.rootView = rootView;
        this.heading = heading;
        this.subheading = subheading;
        this.lottieAnimationView = lottieAnimationView;
        this.imageview = imageview;
        this.primaryButton = primaryButton;
        this.progress = progress;
        this.secondaryButton = secondaryButton;
        this.secondaryButtonProgress = secondaryButtonProgress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionFragmentBinding bind(@NonNull View rootView) {
        // The order of ids fixes each view's index: views[0] is the heading and views[7] is the
        // secondary button's progress. The casts below must follow the same order whenever an id
        // is added or moved.
        int[] ids = {R.id.heading, R.id.subheading, R.id.lottie_animation_view, R.id.imageview, R.id.primary_button,
                R.id.progress, R.id.secondary_button, R.id.secondary_button_progress};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // The message names the missing id's resource, so a layout without, say, the
                // progress view reports that id here instead of failing later at a cast.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a FrameLayout and each child must be of its cast type, or a
        // ClassCastException is thrown.
        return new PermissionFragmentBinding((FrameLayout) rootView, (ZTextView) views[0], (ZTextView) views[1],
                (ZLottieAnimationView) views[2], (ImageView) views[3], (ZButton) views[4], (ZProgressView) views[5],
                (ZButton) views[6], (ZProgressView) views[7]);
    }
}
