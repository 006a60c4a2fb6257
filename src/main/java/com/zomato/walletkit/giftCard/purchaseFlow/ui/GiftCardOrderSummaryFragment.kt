package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment

/** The summary of a bought gift card. */
class GiftCardOrderSummaryFragment : Fragment()
