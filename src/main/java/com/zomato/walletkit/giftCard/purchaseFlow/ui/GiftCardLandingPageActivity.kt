package com.zomato.walletkit.giftCard.purchaseFlow.ui

import androidx.appcompat.app.AppCompatActivity

/** The gift card purchase flow's page; a purchase event closes it. */
class GiftCardLandingPageActivity : AppCompatActivity()
