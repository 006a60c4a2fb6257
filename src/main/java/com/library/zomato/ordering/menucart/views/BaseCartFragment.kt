package com.library.zomato.ordering.menucart.views

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.red.screens.cancelmembership.MultiActionClickListener
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What every cart page shares: the restaurant header, whose button carries out its action. */
open class BaseCartFragment : Fragment() {

    var resHeaderButton: TextView? = null

    fun setResHeader(header: CartResHeader) {
        val button = resHeaderButton ?: TextView(requireContext()).also { resHeaderButton = it }
        button.text = header.bottomButton?.text
        button.setOnClickListener(MultiActionClickListener(8, this, header))
    }

    fun resolveAction(action: ActionItemData?) {
        ActionItemResolver.resolve(action, activity)
    }
}
