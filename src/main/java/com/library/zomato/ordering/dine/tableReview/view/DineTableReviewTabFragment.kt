package com.library.zomato.ordering.dine.tableReview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.app.answerOrNullOnMain
import com.library.zomato.commonskit.CommonsServiceLocator

/** A tab of the dine-in table review; it asks for its data once its view is up. */
open class DineTableReviewTabFragment : Fragment() {

    /** The tab's data requests: the tab ([tab], its title) loads its rows while marked as loading. */
    class TabViewModel : ViewModel() {
        val loadingLD = MutableLiveData<Boolean>()
        var tab: String? = null
        val rowsLD = MutableLiveData<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>()

        /** A tab's rows on the app's network client. */
        interface DineTableReviewTabService {
            @retrofit2.http.GET("dine/table_review/tab")
            fun getRows(@retrofit2.http.Query("tab") tab: String?): retrofit2.Call<List<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>>
        }

        fun fetchData() {
            loadingLD.value = true
            CommonsServiceLocator.createService(DineTableReviewTabService::class.java).getRows(tab).answerOrNullOnMain { rows ->
                loadingLD.value = false
                rows?.let { rowsLD.value = it }
            }
        }
    }

    val viewModel: TabViewModel by lazy { ViewModelProvider(this).get(TabViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(androidx.camera.core.i1(this, 7))
    }
}
