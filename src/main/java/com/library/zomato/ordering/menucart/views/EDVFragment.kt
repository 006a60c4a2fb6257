package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.answerOnMain
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The EDV page's list; it can be asked to scroll to a row. Its review button shows the text it is given, when there is one. */
class EDVFragment : Fragment() {

    val adapter = UniversalAdapter(UiKitRenderers.get(this))
    var recyclerView: RecyclerView? = null

    var viewModel: EDVViewModel? = null

    /** Shows the next item, or closes the page after the last one. */
    var nextButton: View? = null

    /** The row to bring into view. */
    val scrollPositionLD = MutableLiveData<Int>()

    /** The menu the page shows, and the names of its categories by id. */
    var repo: com.library.zomato.ordering.menucart.repo.MenuSelectionRepo? = null
    val categoryNames = HashMap<String, String>()

    fun getCategoryName(categoryId: String?): String? = categoryId?.let { categoryNames[it] }

    lateinit var reviewButton: android.widget.TextView

    /** Shows [text] on the review button once the page is laid out; no text hides it. */
    fun setReviewButtonText(text: String?) {
        view?.post(androidx.camera.core.v1(6, this, text))
    }

    /** The menu is the host screen's: its loaded menu gives the items and their categories' names. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        repo = (context as? CoreFeaturesInteractionListener)?.provideDependency(com.library.zomato.ordering.menucart.repo.MenuSelectionRepo::class.java)
        repo?.menuRepo?.menuInfo?.menuTabs.orEmpty().flatMap { it.menus.orEmpty() }.forEach { menu ->
            menu.id?.let { categoryNames[it] = menu.name.orEmpty() }
            menu.items.orEmpty().forEach { item -> item.itemId?.let { repo?.menuItems?.put(it, com.library.zomato.ordering.data.ZMenuItem(it, item.name, menu.id)) } }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@EDVFragment.adapter
            recyclerView = this
        }
        reviewButton = android.widget.TextView(inflater.context).apply { visibility = View.GONE }
        nextButton = android.widget.Button(inflater.context).apply { setText(com.application.zomato.R.string.next); setOnClickListener(com.application.zomato.activities.IndexedClickListener(this@EDVFragment, 11)) }
        return android.widget.LinearLayout(inflater.context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(list)
            addView(nextButton)
            addView(reviewButton)
            addView(android.widget.FrameLayout(inflater.context).apply { id = com.application.zomato.R.id.edv_page_container })
        }
    }

    /** The page's first item shows its customisation under the list; the review button opens the review. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scrollPositionLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 12))
        reviewButton.setOnClickListener { parentFragmentManager.beginTransaction().add(android.R.id.content, EDVReviewFragment()).addToBackStack(null).commit() }
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(com.application.zomato.R.id.edv_page_container, EDVCustomisationFragment()).commitNow()
        // The page's items, their pages' rows and the review's rows come from the app's API; the first page shows.
        if (viewModel == null) com.zomato.commons.network.retrofit.RetrofitHelper.getService(EDVCustomisationFragment.EDVService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .getPage(repo?.resId).answerOnMain { page ->
                viewModel = EDVViewModel(page.titles.orEmpty(), true, EDVRepository(repo?.serviceType == "pickup"))
                androidx.lifecycle.ViewModelProvider(activity ?: return@answerOnMain)[EDVCustomisationFragment.PagesViewModel::class.java].apply {
                    pages = page.pages.orEmpty().map { it.items.orEmpty() }
                    reviewItems = page.reviewItems
                    selectedPositionLD.value = selectedPositionLD.value.takeIf { savedInstanceState != null } ?: 0
                }
            }
    }

    /** Tracks the next button's taps: the item shown, its title and whether the order is a pickup. */
    interface EDVTracker {
        fun trackButtonClicked(index: Int, title: String, isPickupFlow: Boolean)
    }

    /** Where the page's items come from: a pickup order or a delivery. */
    class EDVRepository(val isPickupFlow: Boolean)

    /**
     * The page's items (their titles), one shown at a time; the next button moves on, and after the last one
     * closes the page when [dismissAfterLast].
     */
    class EDVViewModel(val titles: List<String?>, val dismissAfterLast: Boolean, val repository: EDVRepository? = null, val tracker: EDVTracker? = null) {
        val currentIndex = MutableLiveData(0)
        val currentTitle = MutableLiveData(titles.firstOrNull())

        /** Set when the page is to close; true to animate it. */
        val dismissEvent = MutableLiveData<Boolean>()

        fun hasNextItem(): Boolean = (currentIndex.value ?: 0) + 1 < titles.size

        fun getNextItem(): Int = (currentIndex.value ?: 0) + 1

        fun shouldDismiss(): Boolean = dismissAfterLast && !hasNextItem()

        fun showItem(index: Int) {
            currentIndex.value = index
            currentTitle.value = titles.getOrNull(index)
        }

        fun dismiss(animate: Boolean) {
            dismissEvent.value = animate
        }
    }

    companion object
}
