package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.artSized
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.camera.video.t
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.SnippetClickHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.CommonsServiceLocator
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardSnippet
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardSnippetData
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardSnippetVR
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/**
 * A referral scratch card; its icon's tap starts the icon's action through the app's resolver. Its page, loaded from
 * the app's API, lists the referral games, whose lock taps resolve their actions too.
 */
class ReferralScratchCardFragment : Fragment(), ScratchCardSnippet.Interaction {

    /** True once the card is laid out and can be scratched. */
    var isReady = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(t(this, 12))
        viewModel?.pageLD?.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 22))
        viewModel?.cardLD?.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 20))
        if (savedInstanceState == null || viewModel?.pageLD?.value == null) viewModel?.fetchPage()
    }

    /** The card's data, as last updated. */
    var cardData: ReferralScratchCardData? = null
        private set

    companion object {
        @JvmStatic
        fun updateCard(fragment: ReferralScratchCardFragment, data: ReferralScratchCardData?) {
            fragment.cardData = data
            data?.iconData?.let { fragment.iconData = it }
        }
    }

    /** The icon shown on the card. */
    var iconData: IconData? = null

    /** The referral list's paging: whether the next load replaces the list (UPDATE) or adds a page (ADD). */
    class ReferralListViewModel : androidx.lifecycle.ViewModel() {
        var networkRequestType: com.zomato.android.zcommons.baseClasses.RequestType? = null
        val pageLD = androidx.lifecycle.MutableLiveData<com.zomato.commons.network.Resource<List<UniversalRvData>>>()
        /** The scratch card shown on the page, as sent. */
        val cardLD = androidx.lifecycle.MutableLiveData<ReferralScratchCardData?>()

        /** The referral page endpoint. */
        interface ReferralService {
            @GET("referral/scratch_cards")
            fun fetchPage(): Call<ReferralPageResponse>
        }

        /** The referral page: its games and its scratch card. */
        class ReferralPageResponse(@SerializedName("games") val games: List<ScratchCardSnippetData>? = null, @SerializedName("card") val card: ReferralScratchCardData? = null)

        /** Loads the whole page (UPDATE) from the app's API; its games become the rows, a failure an error. */
        fun fetchPage() {
            networkRequestType = com.zomato.android.zcommons.baseClasses.RequestType.UPDATE
            pageLD.value = com.zomato.commons.network.Resource.loading()
            val call = try {
                CommonsServiceLocator.createService(ReferralService::class.java).fetchPage()
            } catch (e: IllegalStateException) {
                return pageLD.setValue(com.zomato.commons.network.Resource.error())
            }
            call.enqueue(object : Callback<ReferralPageResponse> {
                override fun onResponse(call: Call<ReferralPageResponse>, response: Response<ReferralPageResponse>) {
                    val games = response.body()?.games
                    response.body()?.card?.let { cardLD.postValue(it) }
                    pageLD.postValue(if (response.isSuccessful && games != null) com.zomato.commons.network.Resource.success(games) else com.zomato.commons.network.Resource.error())
                }

                override fun onFailure(call: Call<ReferralPageResponse>, t: Throwable) = pageLD.postValue(com.zomato.commons.network.Resource.error())
            })
        }
    }

    val viewModel: ReferralListViewModel?
        get() = if (isAdded) androidx.lifecycle.ViewModelProvider(this)[ReferralListViewModel::class.java] else null

    /** The referral rows, the page's overlay, and the index of the sticky row of the last full load (-1: none). */
    var adapter: UniversalAdapter? = UniversalAdapter(listOf(ScratchCardSnippetVR(this)))
    lateinit var referralFragmentNitroOverlay: NitroOverlay<NitroOverlayData>
    var adapterItemIndexToBeRemoved: androidx.lifecycle.MutableLiveData<Int>? = androidx.lifecycle.MutableLiveData()
    var iconView: ZIconFontTextView? = null
    /** The card's close button: it leaves the page. */
    var closeView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val icon = ZIconFontTextView(inflater.context)
        AtomicViewUtils.setIconData(icon, iconData)
        iconData?.let { icon.setOnClickListener(SnippetClickHandler(7, this, it)) }
        iconView = icon
        val list = androidx.recyclerview.widget.RecyclerView(inflater.context).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(inflater.context)
            adapter = this@ReferralScratchCardFragment.adapter
        }
        referralFragmentNitroOverlay = NitroOverlay<NitroOverlayData>(inflater.context).apply { setItem(NitroOverlayData()) }
        val close = View(inflater.context).also { it.setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this, 15)) }
        closeView = close
        // The icon over the list; the overlay over both while it shows; the close icon at the top corner.
        return android.widget.FrameLayout(inflater.context).apply {
            addView(com.zomato.ui.atomiclib.utils.column(icon, list, fill = list), -1, -1)
            addView(referralFragmentNitroOverlay)
            addView(close, close.artSized(com.application.zomato.R.drawable.placeholder_close, android.view.Gravity.END))
        }
    }

    fun handleClickAction(clickAction: ActionItemData?, flowType: FLOW_TYPE, listener: ApiCallActionListener?) {
        ActionItemResolver.resolve(clickAction, context, listener, flowType)
    }

    override fun onLockClicked(clickAction: ActionItemData?, lockView: View?) =
        handleClickAction(clickAction, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
}
