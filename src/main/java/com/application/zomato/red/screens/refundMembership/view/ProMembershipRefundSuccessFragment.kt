package com.application.zomato.red.screens.refundMembership.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionItemLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 7))
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View =
        android.widget.FrameLayout(inflater.context)
}
