package com.zomato.walletkit.wallet.cart

import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator

/** The wallet cart list's animator: rows fade in. */
class ZWalletCartItemAnimator : ZBaseItemAnimator()
