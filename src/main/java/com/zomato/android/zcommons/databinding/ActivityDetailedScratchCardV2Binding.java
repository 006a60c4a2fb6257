/*
 * Binds the detailed scratch card layout: inflate builds it with no parent and wraps its root
 * constraint layout, and the constructor looks up the three child views by id once.
 */
package com.zomato.android.zcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.application.zomato.R;

/** View binding of R.layout.activity_detailed_scratch_card_v2. */
public final class ActivityDetailedScratchCardV2Binding implements ViewBinding {
    public final ConstraintLayout root;
    public final View sizeReferenceView;
    public final View resizedView;
    public final View animationTextWrapper;

    /**
     * Each lookup is null when the layout has no view with that id.
     */
    private ActivityDetailedScratchCardV2Binding(ConstraintLayout root) {
        this.root = root;
        sizeReferenceView = root.findViewById(R.id.sizeReferenceView);
        resizedView = root.findViewById(R.id.resizedView);
        animationTextWrapper = root.findViewById(R.id.animationTextWrapper);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The layout is inflated with no parent, so the caller must add the root to a hierarchy
     * itself. The cast throws if the layout's root is not a ConstraintLayout.
     */
    public static ActivityDetailedScratchCardV2Binding inflate(LayoutInflater inflater) {
        return new ActivityDetailedScratchCardV2Binding((ConstraintLayout) inflater.inflate(R.layout.activity_detailed_scratch_card_v2, null, false));
    }
}
