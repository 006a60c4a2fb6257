package com.application.zomato.zplv2.view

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ZPLMatchViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
