/*
 * Declares the feed's network call and response model, together with the tap handling and
 * renderers for its rows. The server sends each row as an object keyed by snippet type.
 * FeedRow.data picks one snippet from it, and that snippet becomes the row the list shows.
 * FeedInteraction passes the snippets' actions to the action resolver with the fragment's
 * activity, tracks notify-me and promo-card taps, and supplies the renderers with their column
 * spans.
 */
package com.daldelia.quickdelivery.ui.screens.feed.views

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.daldelia.quickdelivery.ui.screens.pdp.VariantViewModel
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.ViewBindRenderer
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoCard.PromoCardVH
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.TypeCategoryGridSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.BaseProductCardView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeBaseProductCardView
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.TypeSuggestedKeywordsSnippet
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import retrofit2.Call
import retrofit2.http.GET

/** The quick-delivery feed's call (on the app's client). */
interface FeedPageApi {
    /**
     * A relative path, resolved against the base URL of the client the service is created with.
     */
    @GET("gw/quick_delivery/feed")
    fun getFeed(): Call<FeedPageResponse>
}

/** The feed as the server sends it: its rows. */
class FeedPageResponse(@SerializedName("results") val results: List<FeedRow>? = null)

/** A feed row as the server sends it: its snippet under the snippet type's key. */
class FeedRow(
    @SerializedName("category_grid") val categoryGrid: TypeCategoryGridSnippet.Data? = null,
    @SerializedName("product_card") val productCard: BaseProductCardView.ProductData? = null,
    @SerializedName("suggested_keyword") val suggestedKeyword: TypeSuggestedKeywordsSnippet.KeywordItem? = null,
    @SerializedName("promo_card") val promoCard: PromoCardData? = null,
) {
    /**
     * The first non-null key wins. A row with both category_grid and product_card yields the
     * category grid, and a row with none of the four yields null, which the feed view model drops.
     */
    val data: UniversalRvData?
        get() = categoryGrid ?: productCard ?: suggestedKeyword ?: promoCard
}

/** Taps on the feed's rows: each carries out its action in the feed's activity; notify-me choices and promo taps are tracked. */
class FeedInteraction(private val fragment: Fragment) : TypeCategoryGridSnippet.Listener, BaseProductCardView.Interaction,
    TypeSuggestedKeywordsSnippet.Listener {

    /**
     * Gets null for the activity when the fragment is detached.
     */
    private fun resolve(action: ActionItemData?) = ActionItemResolver.resolve(action, fragment.activity)

    /**
     * A null row gives a null action to the resolver.
     */
    override fun onTypeCategoryGridClicked(data: TypeCategoryGridSnippet.Data?) = resolve(data?.clickAction)
    /**
     * Sends the product id and the selection flag as text; both are null when the data is null.
     */
    override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardView.ProductData?) =
        OrderingTracker.trackEvent("qd_notify_me", data?.id, data?.isNotifyMeSelected?.toString(), null)
    /** The product goes to the feed's variant picker, and its variants open. */
    override fun onTypeBaseProductCardVariantClicked(data: BaseProductCardView.ProductData?) {
        // The factory's result is cast to the requested type unchecked.
        @Suppress("UNCHECKED_CAST")
        val picker = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            // Runs only the first time. Later calls on the same fragment return the
            // VariantViewModel already stored under that class, and modelClass is ignored.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = androidx.camera.core.impl.i0().get() as T
        })[VariantViewModel::class.java]
        // Set before the action is resolved, so the product is in place when the variants action
        // runs.
        picker.product.value = data
        resolve(data?.variantsAction)
    }
    /**
     * A null item gives a null action to the resolver.
     */
    override fun onTypeSuggestedKeywordsItemClicked(item: TypeSuggestedKeywordsSnippet.KeywordItem?) = resolve(item?.clickAction)

    /** The feed's row renderers (of its 18-column grid): categories three to a row, products two. */
    fun renderers(): List<BaseViewRenderer<*>> = listOf(
        ViewBindRenderer(TypeCategoryGridSnippet.Data::class.java, 6, { TypeCategoryGridSnippet(it, this) }) { v, d -> v.data = d },
        ViewBindRenderer(BaseProductCardView.ProductData::class.java, 9, { TypeBaseProductCardView(it).also { v -> v.interaction = this } }) { v, d -> v.setData(d) },
        ViewBindRenderer(TypeSuggestedKeywordsSnippet.KeywordItem::class.java, 18, { TypeSuggestedKeywordsSnippet(it) }) { v, d -> v.setData(d, this) },
        object : BaseViewRenderer<PromoCardData>(PromoCardData::class.java, 18) {
            // The second argument is each renderer's span in the 18-column grid: 6 gives three
            // rows across, 9 gives two, and 18 gives the full width. The promo holder wraps a
            // button, and taps are tracked with the type it reports.
            override fun createViewHolder(parent: ViewGroup) =
                PromoCardVH(ZButton(parent.context)) { type -> OrderingTracker.trackEvent("qd_promo_card_tap", type, null, null) }
            // The cast holds because createViewHolder above always builds a PromoCardVH.
            override fun bindView(item: PromoCardData, holder: RecyclerView.ViewHolder) = (holder as PromoCardVH).bind(item.button)
        },
    )
}
