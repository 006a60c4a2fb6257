/*
 * Provides the shared base for full-screen permission prompts. It fixes the layout to
 * permission_fragment, binds it through PermissionFragmentBinding and, in onViewInflated, looks up
 * the prompt's views into nullable public fields. Subclasses such as
 * NotificationPermissionsFragment call super.onViewInflated first and then configure those fields.
 * Every field stays null until that lookup runs.
 */
package com.application.zomato.tabbed.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.application.zomato.databinding.PermissionFragmentBinding
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView

abstract class PermissionFragment : LazyStubFragment() {

    /**
     * This and the following view fields are null before onViewInflated and after a failed lookup,
     * so callers use safe calls.
     */
    var progressView: ZProgressView? = null

    var secondaryProgressView: ZProgressView? = null

    var secondaryButton: ZButton? = null

    var primaryButton: ZButton? = null

    var lottieAnimationView: ZLottieAnimationView? = null

    var imageView: ImageView? = null

    var headingView: ZTextView? = null

    var subheadingView: ZTextView? = null

    /**
     * Final, so no subclass can swap in a layout that lacks the ids looked up below.
     */
    final override fun getLayoutResourceId(): Int = R.layout.permission_fragment

    final override fun getLayoutBinding(inflatedView: View): ViewBinding {
        return PermissionFragmentBinding.bind(inflatedView)
    }

    override fun onViewInflated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        progressView = view.findViewById(R.id.progress)
        secondaryProgressView =
            view.findViewById(R.id.secondary_button_progress)
        primaryButton = view.findViewById(R.id.primary_button)
        secondaryButton = view.findViewById(R.id.secondary_button)
        lottieAnimationView =
            view.findViewById(R.id.lottie_animation_view)
        // Every prompt's animation gets LocationLottieClickListener, whichever subclass is shown.
        lottieAnimationView?.setOnClickListener(LocationLottieClickListener())
        imageView = view.findViewById(R.id.imageview)
        headingView = view.findViewById(R.id.heading)
        subheadingView = view.findViewById(R.id.subheading)
    }

    /**
     * Final and always false, so no permission prompt shows the aerobar.
     */
    final override fun shouldShowAerobarInFragment(): Boolean {
        return false
    }
}
