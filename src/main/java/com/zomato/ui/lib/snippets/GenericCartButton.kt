package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The cart's bottom button: a payment-method part on the left and the checkout part on the right.
 * A tap on the checkout part reports onCheckoutClicked, or onDisabledStateClicked while disabled.
 */
class GenericCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onChangePaymentClicked()
        fun onCheckoutClicked()
        fun onDisabledStateClicked()
    }

    /** What the button shows; [titleData] is the title above the checkout part. */
    open class GenericCartButtonData(var titleData: com.zomato.ui.atomiclib.data.text.TextData? = null)

    val paymentView = TextView(context)
    val checkoutView = TextView(context)
    var interaction: Interaction? = null
    var cartButtonData: GenericCartButtonData? = null
        private set
    var isButtonDisabled = false
        private set

    init {
        orientation = HORIZONTAL
        addView(paymentView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(checkoutView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        paymentView.setOnClickListener { interaction?.onChangePaymentClicked() }
        checkoutView.setOnClickListener {
            if (isButtonDisabled) interaction?.onDisabledStateClicked() else interaction?.onCheckoutClicked()
        }
    }

    /** Whether the top corners are rounded (square while a banner sits on top). */
    var isTopCornersRounded = true
        private set

    fun setTopCornersRounded(rounded: Boolean) {
        isTopCornersRounded = rounded
        val radius = if (rounded) resources.displayMetrics.density * 12 else 0f
        background = android.graphics.drawable.GradientDrawable().apply { cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f) }
    }

    fun setCartButtonClickListener(interaction: Interaction?) {
        this.interaction = interaction
    }

    fun setCartButtonData(data: GenericCartButtonData?) {
        cartButtonData = data
    }

    /** Shows the cart view model's button: its title on the checkout part. */
    fun setDataFromViewModel(data: com.library.zomato.ordering.menucart.NewCartButton.CartButtonData) {
        checkoutView.text = data.title
    }

    /** Enables the button ([enable]) or shows it disabled. */
    fun updateState(enable: Boolean) = setDisabled(!enable)

    fun setDisabled(disabled: Boolean) {
        isButtonDisabled = disabled
        checkoutView.alpha = if (disabled) 0.5f else 1f
    }
}
