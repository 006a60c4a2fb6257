package com.library.zomato.ordering.menucart.repo

import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.library.paymentskit.PaymentsKitBottomSheet

/** The open cart's data source: how the cart is shown, the payments client it pays through, and the offer popups already shown. */
class CartRepo(val cartMode: CartMode = CartMode.FOREGROUND, var paymentsClient: PaymentsKitBottomSheet? = null) {
    val shownOfferPopups = ArrayList<CustomAlertPopupData>()

    /** An offer-unlocked popup was shown: it is not shown again for this cart. */
    fun onOfferUnlockPopupShown(popupData: CustomAlertPopupData) {
        shownOfferPopups.add(popupData)
    }
}
