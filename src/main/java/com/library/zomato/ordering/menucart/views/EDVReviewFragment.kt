package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** Reviews the everyday-value meal picked; its review button goes to the view model. */
class EDVReviewFragment : Fragment() {

    /** The review page's state: the review asked for. */
    class EDVReviewViewModel : ViewModel() {
        val reviewRequested = MutableLiveData<Boolean>()

        /** The meal's rows to show. */
        val itemsLiveData = MutableLiveData<List<Any?>?>()

        fun onReviewButtonClicked() {
            reviewRequested.value = true
        }
    }

    var viewModel: EDVReviewViewModel? = null

    /** The meal's rows. */
    var adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter? = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(EDVReviewViewModel::class.java)
        // The meal's rows, then the review button.
        return android.widget.LinearLayout(inflater.context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(androidx.recyclerview.widget.RecyclerView(inflater.context).also { it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context); it.adapter = adapter })
            addView(TextView(inflater.context).apply { setOnClickListener(GenericFormClickListener(this@EDVReviewFragment, 14)) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.itemsLiveData?.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 17))
        // The rows came with the EDV page that opened the review.
        viewModel?.itemsLiveData?.value = ViewModelProvider(requireActivity())[EDVCustomisationFragment.PagesViewModel::class.java].reviewItems
    }
}
