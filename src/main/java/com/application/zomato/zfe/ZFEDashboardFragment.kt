package com.application.zomato.zfe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The food-for-employees dashboard; the actions its page asks for are carried out in its activity. */
class ZFEDashboardFragment : Fragment() {

    val actionLD = MutableLiveData<ActionItemData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 3))
    }
}
