package com.application.zomato.legendsCalendar.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.application.zomato.app.answerOnMain
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.legendsCalendar.repo.LegendsCalendarHeaderData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The legends calendar: a header with a background image over the navigation bar. */
class LegendsCalendarFragment : Fragment() {

    /** The calendar's rows, and whether they come in with the layout animation. */
    val listDataLD = MutableLiveData<Pair<List<UniversalRvData>, Boolean>>()

    var listContainer: RecyclerView? = null
    var adapter: UniversalAdapter? = null
    /** The page's loading/error overlay. */
    var nitroOverlay: com.zomato.android.zcommons.overlay.BaseNitroOverlay? = null
    var contentView: View? = null

    /** Shows the calendar's content, or hides it while the overlay covers the page. */
    fun setContentVisibility(visible: Boolean) {
        contentView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The page's overlay as it loads, and a request to close the page. */
    val overlayLD = MutableLiveData<com.zomato.android.zcommons.overlay.NitroOverlayData?>()
    val closePageLD = MutableLiveData<Any?>()

    /** The header to show. */
    val headerLD = MutableLiveData<LegendsCalendarHeaderData?>()

    /** The calendar page: its header and its rows. */
    class LegendsCalendarResponse(val header: LegendsCalendarHeaderData? = null, val results: List<UniversalRvData>? = null)

    interface LegendsCalendarService {
        @retrofit2.http.GET("legends_calendar")
        fun getCalendar(): retrofit2.Call<LegendsCalendarResponse>
    }

    /** Loads the page under its loading overlay: the header and rows come in, or the error overlay shows. */
    fun loadPage() {
        overlayLD.value = com.zomato.android.zcommons.overlay.NitroOverlayData().apply { overlayType = 2 }
        com.library.zomato.commonskit.CommonsServiceLocator.createService(LegendsCalendarService::class.java).getCalendar()
            .answerOnMain({ overlayLD.value = com.zomato.android.zcommons.overlay.NitroOverlayData().apply { overlayType = 1 } }) {
                overlayLD.value = com.zomato.android.zcommons.overlay.NitroOverlayData()
                headerLD.value = it.header
                listDataLD.value = Pair(it.results.orEmpty(), true)
            }
    }

    var bgImageView: ImageView? = null
    var bgOverlayView: View? = null
    var leftIconView: TextView? = null
    var titleView: ZTextView? = null
    var navBgColor: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        bgImageView = ImageView(inflater.context).also { root.addView(it) }
        bgOverlayView = View(inflater.context).also { root.addView(it) }
        leftIconView = TextView(inflater.context)
        titleView = ZTextView(inflater.context)
        contentView = bgImageView
        nitroOverlay = com.zomato.android.zcommons.overlay.BaseNitroOverlay(inflater.context).also { root.addView(it) }
        leftIconView?.setOnClickListener { closePageLD.value = Unit }
        adapter = UniversalAdapter(UiKitRenderers.get(this))
        listContainer = RecyclerView(inflater.context).also {
            it.visibility = View.GONE
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }
        // Over its background, the page's close icon, title and list stand one under another.
        root.addView(com.zomato.ui.atomiclib.utils.column(leftIconView!!, titleView!!, listContainer!!, fill = listContainer))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 3))
        listDataLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 4))
        overlayLD.observe(viewLifecycleOwner, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 3))
        closePageLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 1))
        if (listDataLD.value == null) loadPage()
    }
}
