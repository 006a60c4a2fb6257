package com.application.zomato.zplv2.view

import com.zomato.ui.lib.data.action.TriviaRefreshPagesEvent
import com.zomato.commons.events.EventBus
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A ZPL match page; a trivia refresh event loads it again with the event's post body. */
class ZPLMatchFragment : Fragment() {

    class ZPLMatchViewModel : ViewModel() {
        /** The post body of each load. */
        val requests = MutableLiveData<Map<String, String>>()

        fun getData(postBody: Map<String, String>) {
            requests.value = postBody
        }
    }

    var viewModel: ZPLMatchViewModel? = null
    private val refreshObserver = ObserverDispatcher(this, 9)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ZPLMatchViewModel::class.java)
        EventBus.register(TriviaRefreshPagesEvent, refreshObserver)
    }

    override fun onDestroy() {
        EventBus.unregister(TriviaRefreshPagesEvent, refreshObserver)
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
