/*
 * Shows a dining payment's status page and builds all of its views in code instead of inflating a
 * layout, keeping each view in a field for later use. onViewCreated uses the StatusViewModel set
 * from outside, or else one from ViewModelProvider, and subscribes to its LiveData with observer
 * objects that each get this fragment and a number. It starts the first fetch only when the view
 * model has recorded none. fetchPageData merges pageParams into every query and then fills the
 * page data, header, bottom container and dialog from the answer. pageParams must therefore be set
 * before the first fetch.
 */
package com.zomato.dining.zomatoPayV3.statusPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.activities.DispatchClickListener
import com.application.zomato.app.answerOrNullOnMain
import com.application.zomato.app.asQuery
import com.google.android.material.appbar.AppBarLayout
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView

/** A dining payment's status page, loaded from the app's API; its bottom button runs the header's action, or closes the page once the payment is not pending. */
class ZPayDiningStatusFragment : Fragment() {

    class HeaderData(val actionItemData: ActionItemData?)
    class PageData(val status: String?)

    interface Listener {
        fun closePage()
    }

    /**
     * Open so that fetchPageData can be overridden. Because it comes from ViewModelProvider, its
     * state outlives a recreated view, which is how onViewCreated can tell a first start from a
     * return.
     */
    open class StatusViewModel : ViewModel() {
        val headerData = MutableLiveData<HeaderData>()
        /**
         * A plain field, not LiveData, so nothing is notified when it changes; it is read through
         * getPageData.
         */
        private var pageData: PageData? = null
        /**
         * Receives each non-null action passed to handleClickAction, in the order they arrive.
         */
        val handledActions = MutableLiveData<ActionItemData>()

        /** The page's bottom: its snackbar and button. */
        val bottomContainerLD = MutableLiveData<com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer?>()

        /**
         * Returns headerData typed as LiveData, for callers that only need to observe it.
         */
        fun getHeaderData(): LiveData<HeaderData> = headerData
        fun getPageData(): PageData? = pageData

        fun setPageData(data: PageData?) {
            pageData = data
        }

        /** The page's header: its expanded and collapsed parts. */
        private val pageHeader = MutableLiveData<ZPayDiningStatusPageHeader?>()
        /** The query of each page fetch, in order. */
        val pageFetches = ArrayList<Map<String, String>>()
        /** Set when the page is to load again (after a payment update). */
        val refreshPageLD = MutableLiveData<Unit>()
        /** A dialog of snippets the page asks to show. */
        val dialogDataLD = MutableLiveData<com.zomato.android.zcommons.genericsnippetslist.GenericDialogData?>()

        /**
         * Observed in onViewCreated; setPageHeader writes it with setValue, so the write belongs
         * on the main thread.
         */
        fun getPageHeader(): LiveData<ZPayDiningStatusPageHeader?> = pageHeader

        fun setPageHeader(header: ZPayDiningStatusPageHeader?) {
            pageHeader.value = header
        }

        /** The page's own query (its arguments), sent with each fetch. */
        var pageParams: Map<String, String> = emptyMap()

        /** A status page as the server sends it. */
        class StatusPage(
            @com.google.gson.annotations.SerializedName("status") val status: String? = null,
            @com.google.gson.annotations.SerializedName("header") val header: ZPayDiningStatusPageHeader? = null,
            @com.google.gson.annotations.SerializedName("bottom_container") val bottomContainer: com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer? = null,
            @com.google.gson.annotations.SerializedName("dialog") val dialog: com.zomato.android.zcommons.genericsnippetslist.GenericDialogData? = null,
        )

        /**
         * Retrofit interface. GET dining/pay/status sends every entry of the map as a query
         * parameter.
         */
        interface StatusService {
            @retrofit2.http.GET("dining/pay/status")
            fun getStatus(@retrofit2.http.QueryMap query: Map<String, String>): retrofit2.Call<StatusPage>
        }

        /** Loads the page with [queryMap] (e.g. page_visit=REFRESH) from the app's API; the answer fills the page. */
        open fun fetchPageData(queryMap: Map<String, String>) {
            // The fetch is recorded before the request goes out, so a request whose answer never
            // fills the page still counts, and onViewCreated will not fetch again.
            pageFetches.add(queryMap)
            // With the map plus operator, a key in queryMap overrides the same key in pageParams.
            // For example, {id=5, page_visit=INIT} plus {page_visit=REFRESH} sends id=5 and
            // page_visit=REFRESH.
            com.library.zomato.commonskit.CommonsServiceLocator.createService(StatusService::class.java).getStatus(pageParams + queryMap).answerOrNullOnMain { page ->
                page ?: return@answerOrNullOnMain
                // Only the status is kept from the answer; it is stored without notifying anyone.
                setPageData(PageData(page.status))
                // The header and bottom container are replaced even when the answer has them null,
                // which clears what was shown; the dialog is posted only when present.
                setPageHeader(page.header)
                bottomContainerLD.value = page.bottomContainer
                page.dialog?.let { dialogDataLD.value = it }
            }
        }

        /**
         * A null action returns before the assignment, so observers never receive null; extra is
         * not used.
         */
        fun handleClickAction(actionItemData: ActionItemData?, extra: Any?) {
            handledActions.value = actionItemData ?: return
        }
    }

    /** Hears the page's click actions (its header icon's). */
    interface Interaction {
        /**
         * Receives the action together with an untyped extra value; implementations decide what to
         * do with both.
         */
        fun onClickAction(actionItemData: ActionItemData?, extra: Any?)
    }

    /**
     * Set from outside. A viewModel assigned here before onViewCreated is used in place of the one
     * from ViewModelProvider.
     */
    var interaction: Interaction? = null
    var viewModel: StatusViewModel? = null
    var listener: Listener? = null

    /**
     * Starts hidden (GONE) when onCreateView creates it, and sits between the list and the bottom
     * button.
     */
    var snackbarView: com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3? = null
    var bottomButton: com.zomato.ui.atomiclib.atom.ZButton? = null

    /** The collapsing header bar; [offsetChangedListener] follows how far it is collapsed. */
    var appBarLayout: AppBarLayout? = null
    /**
     * Holds the last vertical offset the listener reported. AppBarLayout reports 0 when fully
     * expanded and values down to minus its total scroll range as it collapses.
     */
    var appBarOffset = 0
        /**
         * Only offsetChangedListener writes it.
         */
        private set
    /**
     * Only records the offset and changes no view; it gets values only while it is registered with
     * an AppBarLayout.
     */
    val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> appBarOffset = verticalOffset }

    /** Paints the header bar in [color]; no colour leaves it as it is. */
    fun applyHeaderBgColor(color: ColorData?) {
        // Does nothing before onCreateView has built the bar.
        val view = appBarLayout ?: return
        // A colour that cannot be resolved gives null, and then the background is left unchanged.
        AtomicViewUtils.getColorFromData(view.context, color)?.let { view.setBackgroundColor(it) }
    }

    // The header's views: back icon, collapsing toolbar with the expanded header (image, texts, tag, the static or
    // animated bottom container) and the collapsed one (texts, icons), and the shimmer over it.
    var backIcon: com.zomato.ui.atomiclib.atom.ZIconFontTextView? = null
    var collapsingToolbar: com.google.android.material.appbar.CollapsingToolbarLayout? = null
    var recyclerView: androidx.recyclerview.widget.RecyclerView? = null
    var expandedHeaderContainer: ViewGroup? = null
    var headerImage: com.calvizo.calvizoCommonsKit.ui.customviews.ZLottieImageView? = null
    /**
     * Read from resources on every access, so it needs the fragment to be attached to a context.
     */
    val defaultImageSize: Int get() = resources.getDimensionPixelSize(com.application.zomato.R.dimen.size_64)
    var headerBgImage: com.zomato.ui.atomiclib.atom.ZRoundedImageView? = null
    var headerTitle: ZTextView? = null
    var headerSubtitle: ZTextView? = null
    var headerSubtitle2: ZTextView? = null
    var headerSubtitle3: ZTextView? = null
    var headerSubtitle4: ZTextView? = null
    var headerTag: com.zomato.ui.atomiclib.atom.ZTag? = null
    var bottomContainerView: View? = null
    var bottomContainerCard: View? = null
    var bottomContainerTitle: ZTextView? = null
    var bottomContainerSubtitle: ZTextView? = null
    var bottomContainerImage: com.zomato.ui.atomiclib.atom.ZRoundedImageView? = null
    var bottomButtonImage: com.zomato.ui.atomiclib.atom.ZRoundedImageView? = null
    var bottomContainerSeparator: com.zomato.ui.atomiclib.atom.ZSeparator? = null
    var bottomButtonTitle: ZTextView? = null
    var bottomButtonContainer: View? = null
    var bottomContainerTag: com.zomato.ui.atomiclib.atom.ZTag? = null
    var animatedContainer: View? = null
    var animatedContainerTag: com.zomato.ui.atomiclib.atom.ZTag? = null
    var animatedContainerTitle: ZTextView? = null
    var animatedContainerSubtitle: ZTextView? = null
    var animatedContainerSubtitle2: ZTextView? = null
    var animatedButtonTitle: ZTextView? = null
    /** The animated container's subtitle fades once per page. */
    var isContainerAnimated = false
    var collapsedTitle: ZTextView? = null
    var collapsedSubtitle: ZTextView? = null
    var collapsedIconsContainer: android.widget.LinearLayout? = null
    /**
     * A list kept alongside collapsedIconsContainer; onCreateView puts nothing in it.
     */
    val collapsedIconViews = ArrayList<View>()
    var shimmerView: View? = null

    /**
     * Views are created from the innermost outwards, because column adds its children while it is
     * being built and so needs them to exist already.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        fun text() = ZTextView(context)
        fun image() = com.zomato.ui.atomiclib.atom.ZRoundedImageView(context)
        // Children are added in argument order, so argument order is the order on screen, from top
        // to bottom.
        fun column(vararg views: View) = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            views.forEach { addView(it) }
        }
        backIcon = com.zomato.ui.atomiclib.atom.ZIconFontTextView(context)
        headerImage = com.calvizo.calvizoCommonsKit.ui.customviews.ZLottieImageView(context)
        headerBgImage = image()
        headerTitle = text(); headerSubtitle = text(); headerSubtitle2 = text(); headerSubtitle3 = text(); headerSubtitle4 = text()
        headerTag = com.zomato.ui.atomiclib.atom.ZTag(context)
        bottomContainerTitle = text(); bottomContainerSubtitle = text(); bottomButtonTitle = text()
        bottomContainerImage = image(); bottomButtonImage = image()
        bottomContainerSeparator = com.zomato.ui.atomiclib.atom.ZSeparator(context)
        bottomContainerTag = com.zomato.ui.atomiclib.atom.ZTag(context)
        // The !! calls cannot fail here, because each field was assigned a few lines above.
        bottomButtonContainer = column(bottomButtonImage!!, bottomButtonTitle!!)
        bottomContainerCard = column(bottomContainerTitle!!, bottomContainerSubtitle!!, bottomContainerImage!!, bottomContainerSeparator!!, bottomContainerTag!!, bottomButtonContainer!!)
        // The card is wrapped in one more column, so bottomContainerView and bottomContainerCard
        // are separate views.
        bottomContainerView = column(bottomContainerCard!!)
        animatedContainerTag = com.zomato.ui.atomiclib.atom.ZTag(context)
        animatedContainerTitle = text(); animatedContainerSubtitle = text(); animatedContainerSubtitle2 = text(); animatedButtonTitle = text()
        animatedContainer = column(animatedContainerTag!!, animatedContainerTitle!!, animatedContainerSubtitle!!, animatedContainerSubtitle2!!, animatedButtonTitle!!)
        // The static bottom container and the animated one both sit in the expanded header, one
        // after the other.
        expandedHeaderContainer = column(headerImage!!, headerBgImage!!, headerTitle!!, headerSubtitle!!, headerSubtitle2!!, headerSubtitle3!!, headerSubtitle4!!, headerTag!!, bottomContainerView!!, animatedContainer!!)
        collapsedTitle = text(); collapsedSubtitle = text()
        collapsedIconsContainer = android.widget.LinearLayout(context)
        shimmerView = View(context)
        collapsingToolbar = com.google.android.material.appbar.CollapsingToolbarLayout(context).apply {
            // The expanded and collapsed header views all share one column inside the collapsing
            // toolbar, under the back icon and over the shimmer.
            addView(column(backIcon!!, expandedHeaderContainer!!, collapsedTitle!!, collapsedSubtitle!!, collapsedIconsContainer!!, shimmerView!!))
        }
        recyclerView = androidx.recyclerview.widget.RecyclerView(context)
        appBarLayout = AppBarLayout(requireContext()).apply {
            // The toolbar takes the bar's full width and wraps its height.
            addView(collapsingToolbar, AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        snackbarView = com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3(requireContext()).apply { visibility = View.GONE }
        bottomButton = com.zomato.ui.atomiclib.atom.ZButton(requireContext())
        // The root stacks, from top to bottom, the header bar, the list, the snackbar and the
        // bottom button.
        return android.widget.LinearLayout(requireContext()).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(appBarLayout); addView(recyclerView); addView(snackbarView); addView(bottomButton)
            // A tap on the page runs the header's action, or closes the page once the payment is not pending.
            setOnClickListener(DispatchClickListener(this@ZPayDiningStatusFragment, 22))
        }
    }

    /**
     * Runs after onCreateView, so every view field is set by now.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores the view model it obtains back into the field, so later reads of viewModel see
        // the same instance.
        val viewModel = viewModel ?: androidx.lifecycle.ViewModelProvider(this).get(StatusViewModel::class.java).also { viewModel = it }
        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // registered again for the next view.
        viewModel.getPageHeader().observe(viewLifecycleOwner, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 24))
        viewModel.bottomContainerLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 24))
        viewModel.refreshPageLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 17))
        viewModel.dialogDataLD.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 27))
        // An empty list means this view model has never fetched. After recreation, the kept view
        // model has entries and the page is not loaded again.
        if (viewModel.pageFetches.isEmpty()) {
            // The arguments become the page's own query before the fetch, since fetchPageData
            // merges them in; arguments of id=7 send id=7.
            viewModel.pageParams = arguments.asQuery()
            viewModel.fetchPageData(emptyMap())
        }
    }

    companion object
}
