/*
 * Builds the review page in code: a photos row, a text box, a tag strip and a grid list holding a
 * title row and a review input row. onCreateView creates the adapter, gets the view model from
 * this fragment's store, and fills in its init model and upload tag from the arguments.
 * onViewCreated then loads the restaurant's tags in the view's lifecycle scope. It feeds them to
 * the tag strip and sets the view model's hideSeeAll flag, which the title renderer passes to its
 * holder. submitRestaurantReview reads the view model and the adapter, so it does nothing useful
 * before onCreateView.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.application.zomato.R
import com.application.zomato.app.ZomatoNetworkConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.reviews.api.ReviewsService
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.library.mediakit.reviews.writereview.view.ClickableTagsLayout
import com.zomato.library.mediakit.reviews.writereview.view.PhotosRow
import com.zomato.library.mediakit.reviews.writereview.view.ReviewInputViewHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import kotlinx.coroutines.launch

/** The write-review screen: its review rows laid out on a grid where each row picks its span. */
class WriteReviewFragment : Fragment() {

    /**
     * Null until onCreateView; submitRestaurantReview treats a missing adapter as zero rows.
     */
    var adapter: UniversalAdapter? = null
    /**
     * Set in onCreateView after the adapter is built; the title renderer reads it only at bind
     * time.
     */
    var viewModel: WriteReviewViewModel? = null

    /** The page's views: the photos row and the rated review box over the review rows. */
    class Binding(val root: LinearLayout, val photosRow: PhotosRow, val reviewList: RecyclerView, val reviewBox: NitroTagEditText? = null, val tags: ClickableTagsLayout? = null)

    /** The review text row of the list. */
    class ReviewInputData : UniversalRvData

    /** Keeps the rating picked on the review box. */
    var tracker: WriteReviewTracker? = null

    /**
     * Set at the end of onCreateView; the tag coroutine reaches the tag strip through it.
     */
    var binding: Binding? = null
    /** Runs the page's posted steps on the main thread. */
    var handler: android.os.Handler? = android.os.Handler(android.os.Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // One renderer for each row type the list holds: ReviewInputData and TitleRvData.
        adapter = UniversalAdapter(listOf(object : BaseViewRenderer<ReviewInputData>(ReviewInputData::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ReviewInputViewHolder(ReviewInputViewHolder.ReviewInputView(parent.context))
        }, object : BaseViewRenderer<TitleRvData>(TitleRvData::class.java) {
            override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TitleVH.create(parent)
            override fun bindView(item: TitleRvData, holder: RecyclerView.ViewHolder) {
                (holder as TitleVH).title.text = item.titleData?.text
                // Binding happens only after layout, by which time viewModel has been set later in
                // this same onCreateView; while it is null, the holder only gets its text.
                viewModel?.let { holder.bind(viewLifecycleOwner, it.hideSeeAll) }
            }
        }))
        viewModel = ViewModelProvider(this)[WriteReviewViewModel::class.java].apply {
            // as? leaves initModel null when the argument is missing or of another type, rather
            // than throwing.
            initModel = arguments?.getSerializable(KEY_INIT_MODEL) as? WriteReviewViewModel.InitModel
            // With no init model the tag is "write_review_0"; with a resId of 42 it is
            // "write_review_42".
            uploadTag = "write_review_" + (initModel?.resId ?: 0)
        }
        val reviewList = RecyclerView(inflater.context).apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(context, SpanLayoutConfigGridLayoutManager.DEFAULT_SPAN_COUNT, ReviewItemProvider(this@WriteReviewFragment))
            adapter = this@WriteReviewFragment.adapter
        }
        val photosRow = PhotosRow(inflater.context)
        val reviewBox = NitroTagEditText(inflater.context)
        // The tracker wraps the same box that tapped tags write into.
        tracker = WriteReviewTracker(reviewBox)
        // A tapped tag goes into the review text.
        val tags = ClickableTagsLayout(inflater.context).apply {
            tagClickListener = object : ClickableTagsLayout.TagClickListener {
                override fun onTagClicked(tag: ReviewTagItemData) {
                    // A space is added only when there is already text: an empty box plus "Tasty"
                    // gives "Tasty", and then "Fresh" gives "Tasty Fresh". A tag with null text
                    // adds nothing, or just a space.
                    reviewBox.append(if (reviewBox.text.isNullOrEmpty()) tag.text.orEmpty() else " " + tag.text.orEmpty())
                }
            }
        }
        // From top to bottom: photos, review box, tags, then the list.
        val root = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(photosRow)
            addView(reviewBox)
            addView(tags)
            addView(reviewList)
        }
        // The list starts with the title row and then the input row, before any tags have loaded.
        adapter?.setData(listOf(TitleRvData(TextData(getString(R.string.write_review_tags_title))), ReviewInputData()))
        // The binding holds the same views that were added to root, and it is stored before the
        // root is returned.
        return Binding(root, photosRow, reviewList, reviewBox, tags).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so observation stops when the view is destroyed even
        // if the fragment lives on.
        viewModel?.compressedImageUpdate?.observe(viewLifecycleOwner, WriteReviewObserver(this, 0))
        // The coroutine is cancelled when the view is destroyed, so a late answer does not touch a
        // destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception ends in null tags, and so does a non-2xx response, whose body() is
            // null.
            val tags = try {
                RetrofitHelper.createService(ReviewsService::class.java, ZomatoNetworkConfig.CLIENT_NAME)
                    .getReviewTags(arguments?.getString("res_id")).body()?.tags
            } catch (e: Exception) {
                null
            }
            // Null tags become an empty list.
            binding?.tags?.setTags(tags.orEmpty())
            // True when no tags came back, whether the list was empty, null, or the call failed.
            viewModel?.hideSeeAll?.value = tags.isNullOrEmpty()
        }
    }

    companion object {
        /**
         * The argument key under which onCreateView reads the Serializable InitModel.
         */
        const val KEY_INIT_MODEL = "init_model"

        /** The share of the screen width the review popups take. */
        const val POPUP_WIDTH_RATIO = 0.9

        /** Hands the review to the upload manager, under the page's upload tag. */
        @JvmStatic
        fun submitRestaurantReview(fragment: WriteReviewFragment) {
            // Does nothing if onCreateView has not yet set the view model.
            val viewModel = fragment.viewModel ?: return
            // A null upload tag is sent as an empty string and a missing adapter as 0; the count
            // passed is the list's row count.
            UploadManager.getInstance().upload("write_review", viewModel.uploadTag ?: "", fragment.adapter?.itemCount ?: 0, true)
        }
    }
}
