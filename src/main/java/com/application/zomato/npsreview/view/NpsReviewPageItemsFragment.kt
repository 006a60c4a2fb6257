package com.application.zomato.npsreview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewView
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The NPS review page: its question items in a scrolling list. */
class NpsReviewPageItemsFragment : Fragment() {

    var scrollView: ScrollView? = null
    var recyclerView: RecyclerView? = null

    /** The page's views: the scrolling page and the review box at its end. */
    class Binding(val scrollView: ScrollView, val writeReviewView: WriteReviewView)

    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Items appear without animation until the user first touches the list.
            itemAnimator = null
        }
        list.setOnTouchListener(SwitchingTouchListener(list, 1))
        recyclerView = list
        val writeReview = WriteReviewView(context)
        // Once the review is being typed, the page scrolls the box into view.
        writeReview.reviewInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) scrollView?.post(SwitchingRunnable(0, this, writeReview))
        }
        return ScrollView(context).apply {
            addView(android.widget.LinearLayout(context).apply {
                orientation = android.widget.LinearLayout.VERTICAL
                addView(list)
                addView(writeReview)
            })
            // Touching the page puts the keyboard away.
            setOnTouchListener(SwitchingTouchListener(this@NpsReviewPageItemsFragment, 0))
            scrollView = this
            binding = Binding(this, writeReview)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list shows the page's items as its activity's view model loads them.
        val items = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this)).also { recyclerView?.adapter = it }
        androidx.lifecycle.ViewModelProvider(requireActivity())[com.application.zomato.npsreview.viewmodel.NpsReviewViewModel::class.java]
            .pageItemsLD.observe(viewLifecycleOwner) { items.setData(it) }
        // Once laid out, the page scrolls to where its init model asks.
        (arguments?.getSerializable("init_model") as? com.zomato.library.mediakit.reviews.writereview.view.NpsReviewPageInitModel)
            ?.let { view.post(androidx.camera.core.z0(2, this, it)) }
    }

    companion object {
        /** Scrolls [scrollView] to the review box at its end when [initModel] asks for it. */
        @JvmStatic
        fun scrollToView(scrollView: ScrollView, initModel: com.zomato.library.mediakit.reviews.writereview.view.NpsReviewPageInitModel) {
            if (initModel.scrollToReview) scrollView.fullScroll(View.FOCUS_DOWN)
        }

        /** Scrolls [scrollView] so that [view] (inside it) comes to its top. */
        @JvmStatic
        fun scrollToView(scrollView: ScrollView, view: View) {
            val location = IntArray(2)
            val scrollLocation = IntArray(2)
            view.getLocationInWindow(location)
            scrollView.getLocationInWindow(scrollLocation)
            scrollView.smoothScrollTo(0, scrollView.scrollY + location[1] - scrollLocation[1])
        }
    }
}
