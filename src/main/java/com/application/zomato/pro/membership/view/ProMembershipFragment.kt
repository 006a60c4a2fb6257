package com.application.zomato.pro.membership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.Resource

/** The Pro membership page; when the membership changes elsewhere, the page loads again. */
class ProMembershipFragment : Fragment() {

    /** The page's loading state. */
    class ProMembershipViewModel : ViewModel() {
        val pageLD = MutableLiveData<Resource<Any?>>()

        fun loadPage() {
            pageLD.value = Resource.loading()
        }
    }

    /** The membership changed elsewhere (a plan bought or cancelled). */
    val membershipChangedLD = MutableLiveData<Any?>()

    fun getViewModel(): ProMembershipViewModel = ViewModelProvider(this).get(ProMembershipViewModel::class.java)

    fun onObservedEvent() {
        getViewModel().loadPage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
