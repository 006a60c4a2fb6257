/*
 * Loads the Gold FAQ page over the app's network client into faqPageLD and fans that one result
 * out. The page's floating pill goes into floatingPillLD, and a mapped form of the result is fed
 * to the list adapter as rows. The view stacks a toolbar whose back action presses back on the
 * host activity, the list, which takes the free space, and a floating-pill container that starts
 * hidden. All observers are registered in onViewCreated against the view lifecycle.
 */
package com.application.zomato.red.screens.faq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.app.loadInto
import com.application.zomato.faq.models.GenericFaqResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetView
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/** The Gold FAQ page, with a floating pill shown while the page has one; its button is handed to the page's host. */
class GoldFaqFragment : Fragment() {

    /** The host that carries out the FAQ page's button. */
    interface Listener {
        fun handleButtonData(buttonData: ButtonData)
    }

    /**
     * Set in onAttach to the host context when it implements Listener, otherwise null.
     */
    var listener: Listener? = null

    /** The page's button, once tapped. */
    val buttonClickLD = MutableLiveData<ButtonData?>()

    val floatingPillLD = MutableLiveData<FloatingPillWidget?>()

    /** The FAQ page as it loads, and its FAQ rows. */
    val faqPageLD = MutableLiveData<Resource<GenericFaqResponse>>()
    val adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(UiKitRenderers.get(this))

    /** The FAQ page on the app's network client. */
    interface FaqService {
        @retrofit2.http.GET("gold/faq")
        fun getFaqPage(): retrofit2.Call<GenericFaqResponse>
    }
    /**
     * Both are created in onCreateView; the container starts GONE, so the pill takes no space
     * until it is shown.
     */
    var floatingPillContainer: View? = null
    var floatingPillView: ZFloatingPillWidgetView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        floatingPillView = ZFloatingPillWidgetView(inflater.context)
        floatingPillContainer = FrameLayout(inflater.context).apply { visibility = View.GONE; addView(floatingPillView) }
        val toolbar = com.application.zomato.faq.views.GenericFaqToolbar(inflater.context).apply { interaction = com.application.zomato.faq.views.GenericFaqToolbar.Interaction { activity?.onBackPressed() } }
        val list = androidx.recyclerview.widget.RecyclerView(inflater.context).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context); adapter = this@GoldFaqFragment.adapter }
        // The non-null assertion holds because the container was assigned two lines above.
        return com.zomato.ui.atomiclib.utils.column(toolbar, list, floatingPillContainer!!, fill = list)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        floatingPillLD.observe(viewLifecycleOwner, com.application.zomato.collections.v14.views.ObserverDispatcher(this, 4))
        buttonClickLD.observe(viewLifecycleOwner, androidx.camera.camera2.internal.i0(this, 7))
        // Every emission, including loading or error states without data, overwrites the pill. The
        // pill therefore reads null until a page that has one arrives.
        faqPageLD.observe(viewLifecycleOwner) { floatingPillLD.value = it.data?.floatingPill }
        // The mapping function comes from elsewhere; its output is treated as a list of rows, and
        // a null output leaves the adapter unchanged.
        @Suppress("UNCHECKED_CAST")
        androidx.lifecycle.Transformations.map(faqPageLD as androidx.lifecycle.LiveData<Any?>, androidx.camera.camera2.internal.h2())
            .observe(viewLifecycleOwner) { (it as List<*>?)?.let { rows -> adapter.setData(rows) } }
        // Fetches on a first creation, or on a restored one when faqPageLD still holds no value,
        // so a page already held is not requested again.
        if (savedInstanceState == null || faqPageLD.value == null) RetrofitHelper.getService(FaqService::class.java, ZomatoNetworkConfig.CLIENT_NAME).getFaqPage().loadInto(faqPageLD)
    }
}
