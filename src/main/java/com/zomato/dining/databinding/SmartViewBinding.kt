/*
 * Holds the smart view screen's views as constructor values; this binding looks nothing up itself,
 * so each view's type and place in the tree are as the caller passes them.
 */
package com.zomato.dining.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/** View binding of R.layout.fragment_smart_view, built by SmartViewFragment from the views it looks up. */
class SmartViewBinding(
    private val rootView: FrameLayout,
    val backButton: ZIconFontTextView,
    val button1: ZTextView,
    val button2: ZTextView,
    val container: ConstraintLayout,
    val headerContainer: ConstraintLayout,
    val nitroOverlay: BaseNitroOverlay,
    val recyclerView: Container,
    val rootContainer: FrameLayout,
    val shareButton: ZIconFontTextView,
    val smartViewBtnContainer: LinearLayout,
    val title: ZTextView,
    val topGradientView: View,
    val zomatoLogo: ZRoundedImageView,
) : ViewBinding {
    /**
     * Returns the rootView argument, which is kept apart from rootContainer; nothing here ties the
     * two together.
     */
    override fun getRoot(): FrameLayout = rootView
}
