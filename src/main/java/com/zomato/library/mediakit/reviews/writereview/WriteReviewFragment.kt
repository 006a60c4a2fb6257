package com.zomato.library.mediakit.reviews.writereview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** The write-review screen: its review rows laid out on a grid where each row picks its span. */
class WriteReviewFragment : Fragment() {

    var adapter: UniversalAdapter? = null
    var viewModel: WriteReviewViewModel? = null
    /** Runs the page's posted steps on the main thread. */
    var handler: android.os.Handler? = android.os.Handler(android.os.Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = UniversalAdapter()
        viewModel = ViewModelProvider(this)[WriteReviewViewModel::class.java].apply {
            initModel = arguments?.getSerializable(KEY_INIT_MODEL) as? WriteReviewViewModel.InitModel
            uploadTag = "write_review_" + (initModel?.resId ?: 0)
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(context, SpanLayoutConfigGridLayoutManager.DEFAULT_SPAN_COUNT, ReviewItemProvider(this@WriteReviewFragment))
            adapter = this@WriteReviewFragment.adapter
        }
    }

    companion object {
        const val KEY_INIT_MODEL = "init_model"

        /** The share of the screen width the review popups take. */
        const val POPUP_WIDTH_RATIO = 0.9

        /** Hands the review to the upload manager, under the page's upload tag. */
        @JvmStatic
        fun submitRestaurantReview(fragment: WriteReviewFragment) {
            val viewModel = fragment.viewModel ?: return
            UploadManager.getInstance().upload("write_review", viewModel.uploadTag ?: "", fragment.adapter?.itemCount ?: 0, true)
        }
    }
}
