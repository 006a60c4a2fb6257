package com.application.zomato.red.screens.refundMembership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.answerOrNullOnMain
import com.application.zomato.red.screens.refundMembership.data.RefundPageData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/**
 * The membership refund page, loaded through the app's network client: its rows in a list, each on its own
 * background, over a bottom bar with a disclaimer and a button.
 */
class ProMembershipRefundFragment : Fragment() {

    var refundPageData = RefundPageData()
        set(value) {
            field = value
            adapter.setData(value.items.orEmpty())
        }
    val adapter = UniversalAdapter(UiKitRenderers.get(this))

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

    /** The bottom bar's content, as loaded. */
    val bottomContainerLD = androidx.lifecycle.MutableLiveData<com.application.zomato.red.screens.refundMembership.model.RefundMembershipBottomContainerData?>()

    /** The refund page as the server sends it: its rows and its bottom bar. */
    class RefundPageResponse(
        @com.google.gson.annotations.SerializedName("items") val items: List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>? = null,
        @com.google.gson.annotations.SerializedName("bottom_container") val bottomContainer: com.application.zomato.red.screens.refundMembership.model.RefundMembershipBottomContainerData? = null,
    )

    /** The refund page on the app's network client. */
    interface RefundService {
        @retrofit2.http.GET("gold/refund_page")
        fun getRefundPage(): retrofit2.Call<RefundPageResponse>
    }

    /** Loads the page; its rows and its bottom bar show what came. */
    fun loadPage() {
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(RefundService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .getRefundPage().answerOrNullOnMain { page ->
                page?.let {
                    refundPageData = RefundPageData(it.items)
                    bottomContainerLD.value = it.bottomContainer
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.LinearLayout(inflater.context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(SnippetHelper(RefundSnippetDataProvider(this@ProMembershipRefundFragment)))
                adapter = this@ProMembershipRefundFragment.adapter
                recyclerView = this
            })
            addView(com.zomato.ui.atomiclib.atom.ZTextView(inflater.context).also { rightButtonText1 = it })
            addView(com.zomato.ui.atomiclib.atom.ZButton(inflater.context).also { bottomContainerButton = it })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomContainerLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 4))
        if (savedInstanceState == null || refundPageData.items.isNullOrEmpty()) loadPage()
    }
}
