package com.calvizo.calvizoCommonsKit.databinding

import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** Views of R.layout.cancel_order_policy. */
class CancelOrderPolicyBinding(val root: ConstraintLayout, val header: ZTextView, val itemsContainer: LinearLayout)
