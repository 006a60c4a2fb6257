/*
 * Builds the gold thank-you screen as a vertical column of a header, one content row and a list,
 * then fills it from the network. The content row is bound first from the fragment's model
 * argument, and bound again when the served page carries a model. The page's items go into
 * itemsLD, which is observed for the view's lifetime. The fragment is the renderer's listener, so
 * deeplinks from the row's buttons reach onDeeplinkClicked. onCreateView must run before the
 * response is handled, since the callback needs contentHolder.
 */
package com.application.zomato.red.thankyoupage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.app.answerOrNullOnMain
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouHeaderViewHolder
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.UiKitRenderers

/**
 * The gold membership thank-you page: its header picture, the membership's content row (from the page's
 * [ARG_MODEL] argument) with its two buttons, and its list, whose adapter is made on first use.
 */
class GoldThankYouFragment : Fragment(), GoldThankYouListener {
    /**
     * The adapter is made on the first read of value, which happens when onCreateView builds the
     * list; later reads return the same adapter.
     */
    val adapterLazy: Lazy<UniversalAdapter> = lazy { UniversalAdapter(UiKitRenderers.get(this)) }

    /** The list's rows, as they come. */
    val itemsLD = MutableLiveData<List<UniversalRvData>?>()

    val contentRenderer = GoldThankYouContentRenderer(this)
    /**
     * Set in onCreateView and force-unwrapped when a served model arrives, so it must be set
     * before that response is handled.
     */
    var contentHolder: com.application.zomato.red.thankyoupage.viewholders.GoldThankYouContentViewHolder? = null

    /** The page as the server sends it: the membership's buttons and the list's rows. */
    class ThankYouPage(
        @com.google.gson.annotations.SerializedName("model") val model: GoldThankYouModel? = null,
        @com.google.gson.annotations.SerializedName("items") val items: List<UniversalRvData>? = null,
    )

    /** The page on the app's network client. */
    interface ThankYouService {
        @retrofit2.http.GET("gold/thank_you")
        fun getPage(): retrofit2.Call<ThankYouPage>
    }

    /** A button's deeplink opens in the page's screen. */
    override fun onDeeplinkClicked(deeplink: String?) {
        // Wraps the deeplink in an action of type "deeplink"; a null deeplink is passed on as it
        // is.
        ActionItemResolver.resolve(ActionItemData("deeplink", deeplink), context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(GoldThankYouHeaderViewHolder(root).itemView)
        val content = contentRenderer.createViewHolder(root).also { contentHolder = it }
        // A missing argument, or one that is not a GoldThankYouModel, falls back to an empty
        // model, so both buttons start with null text.
        val model = arguments?.getSerializable(ARG_MODEL) as? GoldThankYouModel ?: GoldThankYouModel()
        contentRenderer.bindView(GoldThankYouContentRenderer.Data(goldThankYouModel = model), content)
        root.addView(content.itemView)
        root.addView(RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = adapterLazy.value
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so this observer goes away with the view and a new one is
        // added for each new view.
        itemsLD.observe(viewLifecycleOwner, DispatchingObserver(this, 5))
        com.zomato.commons.network.retrofit.RetrofitHelper.getService(ThankYouService::class.java, com.application.zomato.app.ZomatoNetworkConfig.CLIENT_NAME)
            .getPage().answerOrNullOnMain { page ->
                page?.model?.let { contentRenderer.bindView(GoldThankYouContentRenderer.Data(goldThankYouModel = it), contentHolder!!) }
                // A null page leaves the list as it was; a page without items sets itemsLD to
                // null.
                page?.let { itemsLD.value = it.items }
            }
    }

    companion object {
        const val ARG_MODEL = "model"
    }
}
