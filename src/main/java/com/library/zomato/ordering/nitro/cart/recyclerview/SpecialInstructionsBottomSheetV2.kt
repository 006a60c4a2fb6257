package com.library.zomato.ordering.nitro.cart.recyclerview

import androidx.fragment.app.DialogFragment

/** The sheet where the cart's special instructions are written. */
class SpecialInstructionsBottomSheetV2 : DialogFragment() {
    /** The height the sheet opens up to: most of the screen. */
    val dialogHeight: Int
        get() = (resources.displayMetrics.heightPixels * 0.9f).toInt()

    lateinit var contentContainerLayout: android.view.View
    /** The height the sheet's container was last given. */
    var containerHeight = 0
        private set

    /** The sheet's window opens at [height] px, with [view] as its content. */
    fun setupDialogHeight(view: android.view.View, height: Int) {
        containerHeight = height
        dialog?.window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, height)
        view.requestLayout()
    }

    fun updateContainerHeight(container: android.view.View, height: Int) {
        containerHeight = height
        container.requestLayout()
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        contentContainerLayout = android.widget.FrameLayout(inflater.context)
        return android.widget.FrameLayout(inflater.context).apply {
            addView(contentContainerLayout)
            // The save button stands at the sheet's bottom.
            addView(android.widget.TextView(inflater.context).apply { setOnClickListener(com.application.zomato.loginConsent.ClickDispatcher(this@SpecialInstructionsBottomSheetV2, 10)) },
                android.widget.FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM))
            layoutParams = android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Once shown, the sheet grows to its full height.
        view.post(com.application.zomato.npsreview.view.SwitchingRunnable(7, this, view))
    }
    var saved = false
        private set

    fun onSaveButtonClicked() {
        saved = true
        dismissAllowingStateLoss()
    }
}
