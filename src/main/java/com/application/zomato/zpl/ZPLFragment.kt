package com.application.zomato.zpl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.k0
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The ZPL landing page; pulling it down loads the page again. */
class ZPLFragment : Fragment() {
    var viewModel: ZPLViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ZPLViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SwipeRefreshLayout(inflater.context).apply { setOnRefreshListener(k0(this@ZPLFragment)) }
}

/** The landing page's data; each fetch asks the page's API again. */
class ZPLViewModel : ViewModel() {
    /** The landing page asked for while its API call runs (no server answers here). */
    val landingPageLoading = MutableLiveData<Boolean>()

    fun fetchLandingPageApiData() {
        landingPageLoading.value = true
    }
}
