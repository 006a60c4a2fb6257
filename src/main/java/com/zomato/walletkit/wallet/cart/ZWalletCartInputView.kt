package com.zomato.walletkit.wallet.cart

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The wallet cart's amount input area. */
class ZWalletCartInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
