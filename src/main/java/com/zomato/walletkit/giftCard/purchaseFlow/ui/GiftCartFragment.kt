package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.fragment.app.Fragment

/** The gift card cart; its "init_model" argument is the card request being bought. */
class GiftCartFragment : Fragment()
