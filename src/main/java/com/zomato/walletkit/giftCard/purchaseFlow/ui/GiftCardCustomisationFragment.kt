package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment
import java.io.Serializable

/** Lets the user pick a gift card design, amount and message, then proceed to the cart. */
class GiftCardCustomisationFragment : Fragment() {
    var navigationListener: NavigationListener? = null
    var viewModel: ViewModel? = null

    fun interface NavigationListener {
        fun openFragment(fragment: Fragment, tag: String)
    }

    /** Holds the gift card being customised. */
    class ViewModel {
        private var request: RequestData? = null

        fun setRequestData(data: RequestData?) {
            request = data
        }

        fun getRequestData(): RequestData? = request
    }

    class RequestData(val cardId: String? = null, val amount: Double? = null, val message: String? = null) : Serializable
}
