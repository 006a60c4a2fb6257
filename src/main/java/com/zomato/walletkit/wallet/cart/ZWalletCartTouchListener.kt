package com.zomato.walletkit.wallet.cart

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Swallows touches on the wallet cart's covering views (0: refresh progress, 1: payment failure) so the page below gets none. */
class ZWalletCartTouchListener(val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = kind == 0 || kind == 1
}
