package com.application.zomato.red.screens.refundMembership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.screens.refundMembership.data.RefundPageData
import com.zomato.ui.atomiclib.utils.rv.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper

/** The membership refund page: its rows in a list, each on its own background. */
class ProMembershipRefundFragment : Fragment() {

    var refundPageData = RefundPageData()
        set(value) {
            field = value
            adapter.setData(value.items.orEmpty())
        }
    val adapter = UniversalAdapter()

    /** Tracks the page's button taps. */
    fun interface Interactor {
        fun trackButtonClick(buttonData: com.zomato.ui.atomiclib.data.button.ButtonData)
    }

    var interactor: Interactor? = null

    /** Runs a button's action in the page's activity. */
    fun handleClickAction(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        com.library.zomato.ordering.utils.ActionItemResolver.resolve(clickAction, activity)
    }
    var recyclerView: RecyclerView? = null

    /** The bottom bar: its disclaimer and its button. */
    var rightButtonText1: com.zomato.ui.atomiclib.atom.ZTextView? = null
    var bottomContainerButton: com.zomato.ui.atomiclib.atom.ZButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SnippetHelper(RefundSnippetDataProvider(this@ProMembershipRefundFragment)))
            adapter = this@ProMembershipRefundFragment.adapter
            recyclerView = this
        }
}
