package com.application.zomato.zomatoMoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.application.zomato.red.screens.cancelmembership.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZButton

/** The Zomato Money landing page; its header's right button carries out its action. */
class ZomatoMoneyLandingPageFragment : Fragment() {

    var rightButton: ZButton? = null

    /** The landing page's state; a refresh event reloads it with the refresh's data. */
    class ZomatoMoneyLandingPageViewModel : androidx.lifecycle.ViewModel() {
        val refreshLD = androidx.lifecycle.MutableLiveData<Pair<Boolean, com.zomato.ui.lib.data.action.GenericRefreshData?>>()

        fun refreshPage(showLoader: Boolean, data: com.zomato.ui.lib.data.action.GenericRefreshData?) {
            refreshLD.value = showLoader to data
        }
    }

    var pageViewModel: ZomatoMoneyLandingPageViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        pageViewModel = androidx.lifecycle.ViewModelProvider(this)[ZomatoMoneyLandingPageViewModel::class.java]
        val button = ZButton(inflater.context)
        rightButton = button
        (arguments?.getSerializable(ARG_PAGE_DATA) as? ZomatoMoneyLandingPageData)?.rightButton?.let {
            button.text = it.text
            button.setOnClickListener(ActionClickListener(2, this, it))
        }
        return FrameLayout(inflater.context).apply { addView(button) }
    }

    companion object {
        const val ARG_PAGE_DATA = "page_data"
    }
}
