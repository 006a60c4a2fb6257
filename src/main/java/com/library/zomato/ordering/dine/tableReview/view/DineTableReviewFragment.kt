package com.library.zomato.ordering.dine.tableReview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.data.text.ZTextData

/** The dining table review page; its loader shows the texts its view model holds. */
class DineTableReviewFragment : Fragment() {

    class DineTableReviewViewModel : ViewModel() {
        /** The loader's title and subtitle. */
        val loadingTextsLD = MutableLiveData<Pair<ZTextData?, ZTextData?>>()

        fun setLoadingTexts(title: ZTextData?, subtitle: ZTextData?) {
            loadingTextsLD.value = title to subtitle
        }
    }

    var viewModel: DineTableReviewViewModel? = null

    /** The page's action strip; [actionStripItemLD] updates one of its buttons (index and new data). */
    var actionStripView: com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ActionStripView? = null
    val actionStripItemLD = MutableLiveData<Pair<Int, com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val title = TextView(inflater.context)
        val subtitle = TextView(inflater.context)
        viewModel = ViewModelProvider(this)[DineTableReviewViewModel::class.java]
        viewModel?.loadingTextsLD?.observe(viewLifecycleOwner) {
            title.text = it.first?.text
            subtitle.text = it.second?.text
        }
        actionStripItemLD.observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 11))
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(subtitle)
            actionStripView = com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ActionStripView(inflater.context).also { addView(it) }
        }
    }
}
