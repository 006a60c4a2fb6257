package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.appcompat.app.AppCompatActivity

/** The gift card landing page; a gift card purchase event closes it. */
class GiftCardLandingPageActivity : AppCompatActivity()
