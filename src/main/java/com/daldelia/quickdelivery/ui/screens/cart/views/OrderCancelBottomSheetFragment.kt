package com.daldelia.quickdelivery.ui.screens.cart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.application.zomato.npsreview.view.SwitchingRunnable
import com.daldelia.quickdelivery.common.CustomAnimation

/** The sheet that asks before an order is cancelled; its picture fades in once the sheet is shown. */
class OrderCancelBottomSheetFragment : DialogFragment() {
    /** The sheet's views: the animated picture. */
    class Binding(val root: View, val animatedView: View)

    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val animated = ImageView(inflater.context)
        val root = FrameLayout(inflater.context).apply { addView(animated) }
        binding = Binding(root, animated)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(SwitchingRunnable(4, this, CustomAnimation(ANIMATION_DURATION_MS)))
    }

    companion object {
        const val ANIMATION_DURATION_MS = 400L
    }
}
