package com.library.zomato.ordering.crystalrevolution.postorderpayment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.faq.views.DispatchingClickListener

/**
 * Shows a post-order payment's outcome ("init_model"): after a failure its retry pays again; after a success
 * its button closes it. Its close button dismisses it.
 */
class PostOrderPaymentBottomSheet : DialogFragment() {

    interface Listener {
        fun onDismissClicked()
        /** The user asked to try the payment again. */
        fun retryPayment() {}
    }

    var listener: Listener? = null
    var isActionTaken = false
    var retryClicked = false

    /** The failure's retry and the success's close button. */
    var retryButton: View? = null
    var doneButton: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val model = arguments?.getSerializable(ARG_INIT_MODEL) as? PostOrderBottomSheetInitModel
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val close = ImageView(requireContext()).apply { setImageResource(com.application.zomato.R.drawable.placeholder_close) }
        close.setOnClickListener(DispatchingClickListener(this, 10))
        root.addView(close)
        if (model?.state == BottomSheetState.TYPE_SHOW_FAILURE) {
            retryButton = TextView(requireContext()).apply {
                text = model.paymentFailureData?.buttonText
                setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this@PostOrderPaymentBottomSheet, 7))
            }.also { root.addView(it) }
        } else if (model?.state == BottomSheetState.TYPE_SHOW_SUCCESS) {
            // The success fades in; closing it stops the fade.
            val fadeIn = kotlin.jvm.internal.Ref.ObjectRef<ObjectAnimator?>()
            fadeIn.element = ObjectAnimator.ofFloat(root, View.ALPHA, 0f, 1f).setDuration(300L).apply { start() }
            doneButton = TextView(requireContext()).apply {
                setOnClickListener(com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.ClickActionListener(1, this@PostOrderPaymentBottomSheet, fadeIn))
            }.also { root.addView(it) }
        }
        return root
    }

    companion object {
        const val ARG_INIT_MODEL = "init_model"
    }
}
