package com.library.zomato.ordering.offerwall.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.application.zomato.faq.views.DispatchingClickListener
import com.library.zomato.ordering.offerwall.data.OfferWallPromoData

/** The offer wall; its "know more" button opens the promo's details. The button and the code stand side by side. */
class OfferWallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onKnowMoreClicked(promoData: OfferWallPromoData?, extra: Any?)
    }

    var interaction: Interaction? = null
    /** The promo shown: its "know more" button's text and its code. */
    var promoData: OfferWallPromoData? = null
        set(value) {
            field = value
            knowMoreButton.text = value?.topContainer?.knowMoreButton?.text
            codeView.text = value?.topContainer?.displayCode
        }

    val knowMoreButton = Button(context).also {
        addView(it)
        it.setOnClickListener(DispatchingClickListener(this, 18))
    }

    /** The promo's code: a tap copies it. */
    val codeView = android.widget.TextView(context).also {
        addView(it)
        it.setOnClickListener(com.application.zomato.feedingindia.cartPage.view.MultiActionClickListener(this, 13))
    }

    /** Copies the promo's code for the user to paste at checkout. */
    fun onCodeClicked() {
        val code = promoData?.topContainer?.displayCode ?: return
        val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("promo_code", code))
    }
}
