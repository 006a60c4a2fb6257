package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The summary of a bought gift card; its button starts the button's action. */
class GiftCardOrderSummaryFragment : Fragment() {

    var buttonData: ButtonData? = null
    var adapter: UniversalAdapter? = null
    var viewModel: com.zomato.walletkit.giftCard.purchaseFlow.viewmodel.GiftCardOrderSummaryViewModel? =
        com.zomato.walletkit.giftCard.purchaseFlow.viewmodel.GiftCardOrderSummaryViewModel()

    /** The error view's state; its retry fetches the summary of the page's order again. */
    fun errorOverlayData() = com.zomato.android.zcommons.overlay.NitroOverlayData().apply {
        overlayType = 1
        ncvRefreshClickListener = androidx.camera.lifecycle.b_2(this@GiftCardOrderSummaryFragment, 4)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZButton(inflater.context).apply {
            val buttonData = this@GiftCardOrderSummaryFragment.buttonData
            setButtonData(buttonData)
            setOnClickListener(SnippetClickHandler(BUTTON_CLICK, this@GiftCardOrderSummaryFragment, buttonData))
        }

    companion object {
        /** Any kind past the snippet kinds of SnippetClickHandler reaches this screen's branch. */
        private const val BUTTON_CLICK = 16
    }
}
