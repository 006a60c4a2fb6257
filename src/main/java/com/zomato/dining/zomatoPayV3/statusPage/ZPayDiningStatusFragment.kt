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
import com.google.android.material.appbar.AppBarLayout
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A dining payment's status page; its bottom button runs the header's action, or closes the page once the payment is not pending. */
class ZPayDiningStatusFragment : Fragment() {

    class HeaderData(val actionItemData: ActionItemData?)
    class PageData(val status: String?)

    interface Listener {
        fun closePage()
    }

    open class StatusViewModel : ViewModel() {
        val headerData = MutableLiveData<HeaderData>()
        private var pageData: PageData? = null
        val handledActions = MutableLiveData<ActionItemData>()

        /** The page's bottom: its snackbar and button. */
        val bottomContainerLD = MutableLiveData<com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer?>()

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

        fun getPageHeader(): LiveData<ZPayDiningStatusPageHeader?> = pageHeader

        /** Loads the page with [queryMap] (e.g. page_visit=REFRESH). */
        open fun fetchPageData(queryMap: Map<String, String>) {
            pageFetches.add(queryMap)
        }

        fun handleClickAction(actionItemData: ActionItemData?, extra: Any?) {
            handledActions.value = actionItemData ?: return
        }
    }

    /** Hears the page's click actions (its header icon's). */
    interface Interaction {
        fun onClickAction(actionItemData: ActionItemData?, extra: Any?)
    }

    var interaction: Interaction? = null
    var viewModel: StatusViewModel? = null
    var listener: Listener? = null

    var snackbarView: com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3? = null
    var bottomButton: com.zomato.ui.atomiclib.atom.ZButton? = null

    /** The collapsing header bar; [offsetChangedListener] follows how far it is collapsed. */
    var appBarLayout: AppBarLayout? = null
    var appBarOffset = 0
        private set
    val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> appBarOffset = verticalOffset }

    /** Paints the header bar in [color]; no colour leaves it as it is. */
    fun applyHeaderBgColor(color: ColorData?) {
        val view = appBarLayout ?: return
        AtomicViewUtils.getColorFromData(view.context, color)?.let { view.setBackgroundColor(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        appBarLayout = AppBarLayout(requireContext())
        snackbarView = com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3(requireContext()).apply { visibility = View.GONE }
        bottomButton = com.zomato.ui.atomiclib.atom.ZButton(requireContext())
        return android.widget.LinearLayout(requireContext()).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            addView(snackbarView); addView(bottomButton)
            // A tap on the page runs the header's action, or closes the page once the payment is not pending.
            setOnClickListener(DispatchClickListener(this@ZPayDiningStatusFragment, 22))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel ?: androidx.lifecycle.ViewModelProvider(this).get(StatusViewModel::class.java).also { viewModel = it }
        viewModel.bottomContainerLD.observe(viewLifecycleOwner, com.application.zomato.tabbed.home.LiveDataObserver(this, 24))
        viewModel.refreshPageLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 17))
    }

    companion object
}
