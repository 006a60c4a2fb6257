package com.application.zomato.red.screens.refundMembership.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.answerOrNullOnMain
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The page shown once a membership refund went through; its button's action goes to its host. */
class ProMembershipRefundSuccessFragment : Fragment() {

    /** The host (parent fragment or activity) that carries out the page's actions. */
    interface ActionListener {
        fun onActionItemClicked(data: ActionItemData)
    }

    /** The action of the tapped button. */
    val actionItemLD = MutableLiveData<ActionItemData?>()

    /** The page's button, as loaded. */
    var button: com.zomato.ui.atomiclib.atom.ZButton? = null

    /** The page as the server sends it: its button. */
    class RefundSuccessPage(@com.google.gson.annotations.SerializedName("button") val button: com.zomato.ui.atomiclib.data.button.ButtonData? = null)

    /** The page on the app's network client. */
    interface RefundSuccessService {
        @retrofit2.http.GET("gold/refund_success")
        fun getPage(): retrofit2.Call<RefundSuccessPage>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionItemLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 7))
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(RefundSuccessService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .getPage().answerOrNullOnMain { page ->
                page?.button?.let { data ->
                    button?.setButtonData(data)
                    button?.setOnClickListener { data.clickAction?.let { actionItemLD.value = it } }
                }
            }
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.FrameLayout(inflater.context).apply { addView(com.zomato.ui.atomiclib.atom.ZButton(inflater.context).also { button = it }) }
}
