/*
 * Builds the renderers that turn menu, cart and customisation data into RecyclerView rows. Each
 * renderer is a RowRenderer made by row: it is keyed by a data class, creates its holder with a
 * make lambda and fills it with a bind lambda that casts the holder back to the class make built.
 * Holders get a callback object (a MenuRvInteractionImpl, a CartRvInteractionImpl or the
 * customisation sheet) so their taps reach the matching view model. Most rows use a bare TextView
 * from text as their item view; composite rows build a small layout and also hand its children to
 * the holder.
 */
package com.library.zomato.ordering.menucart.helpers

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.*
import com.library.zomato.ordering.menucart.rv.data.cart.*
import com.library.zomato.ordering.menucart.rv.viewholders.cart.*
import com.library.zomato.ordering.menucart.rv.viewholders.*
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/** Builds the renderers of the menu and cart lists. */
object MenuRvListHelper {

    /**
     * The item rows' renderer: rows report to [listener] (image taps, not in the cart) and [interaction]. The
     * menu's own interaction also gets the renderers of the menu's other rows.
     */
    @JvmStatic
    fun getInitialItems(
        listener: MenuItemViewHolder.Listener?,
        interaction: MenuItemViewHolder.Interaction?,
        isCart: Boolean,
    ): ArrayList<Any?> = arrayListOf<Any?>(MenuItemRenderer(if (isCart) null else listener, interaction)).apply {
        // The menu's other rows are added only when the list is not the cart and the interaction
        // is a MenuRvInteractionImpl, the type menuRows takes. E.g. isCart true gives a
        // one-element list whose renderer has a null listener.
        if (!isCart && interaction is MenuRvInteractionImpl) addAll(menuRows(interaction))
    }

    /** Makes the rows of data type [type] with [make] and binds each with [bind]. */
    class RowRenderer<T : UniversalRvData>(
        type: Class<T>,
        private val make: (ViewGroup) -> RecyclerView.ViewHolder,
        private val bind: (RecyclerView.ViewHolder, T) -> Unit = { _, _ -> },
    ) : BaseViewRenderer<T>(type) {
        // The parent is passed to make, which in these lists only reads its context.
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = make(parent)

        // With the default bind nothing is set, so such rows show only what make set up.
        override fun bindView(item: T, holder: RecyclerView.ViewHolder) = bind(holder, item)
    }

    /**
     * Inside bind the data arrives as T but the holder only as RecyclerView.ViewHolder; each bind
     * casts it to the class its own make builds, so the two lambdas of one row must agree or
     * binding throws ClassCastException.
     */
    @JvmStatic
    fun <T : UniversalRvData> row(type: Class<T>, make: (ViewGroup) -> RecyclerView.ViewHolder, bind: (RecyclerView.ViewHolder, T) -> Unit = { _, _ -> }) =
        RowRenderer(type, make, bind)

    /**
     * A TextView with the parent's context and no layout params, used as the plain item view of
     * most holders.
     */
    @JvmStatic
    fun text(parent: ViewGroup) = TextView(parent.context)

    /** The menu's rows other than its items, each reporting to [i]. */
    private fun menuRows(i: MenuRvInteractionImpl): List<Any?> = listOf(
        row(MenuSectionHeaderData::class.java, { MenuSectionViewHolder(text(it)) }) { h, d -> (h as MenuSectionViewHolder).bind(d) },
        row(DeliveryMenuHeaderItemData::class.java, { DeliveryMenuHeaderViewHolder(text(it), i) }) { h, d -> (h as DeliveryMenuHeaderViewHolder).bind(d) },
        row(BaseExpandableHeaderData::class.java, { ExpandableHeaderViewHolder(text(it), i) }) { h, d -> (h as ExpandableHeaderViewHolder).bind(d) },
        row(MenuExpandableSectionRowData::class.java, {
            // The same header and content instances are both added to the vertical layout, header
            // above content, and passed to the holder, so the holder writes straight into the
            // visible children; this row keeps the default bind.
            val header = text(it)
            val content = text(it)
            ExpandableSectionViewHolder(LinearLayout(it.context).apply { orientation = LinearLayout.VERTICAL; addView(header); addView(content) }, header, content)
        }),
        row(MenuHorizontalSnippetRowData::class.java, { HorizontalSnippetType5ViewHolder(text(it), i) }) { h, d -> (h as HorizontalSnippetType5ViewHolder).data = d },
        row(MenuImageIconTextRowData::class.java, { ImageAndIconTextViewHolder(text(it), i) }),
        row(ImageTextSnippetDataType38::class.java, { ImageTextSnippetType38ViewHolder(FrameLayout(it.context)) }) { h, d -> (h as ImageTextSnippetType38ViewHolder).bind(d) },
        row(MenuImageTextType38Data::class.java, { MenuImageTextType38ViewHolder(text(it), i) }) { h, d -> (h as MenuImageTextType38ViewHolder).bind(d) },
        row(MenuLikedItemRowData::class.java, { LikedMenuItemViewHolder(text(it), i) }) { h, d -> (h as LikedMenuItemViewHolder).data = d },
        row(MenuActionRowData::class.java, { MenuActionViewHolder(text(it), i) }),
        row(MenuCardRowData::class.java, { MenuCardViewHolder(text(it), i) }) { h, d -> (h as MenuCardViewHolder).data = d },
        row(MenuCarouselPromoRowData::class.java, { MenuCarouselItemViewHolder(text(it), i) }) { h, d -> (h as MenuCarouselItemViewHolder).promoData = d },
        row(MenuLocationRowData::class.java, {
            val change = text(it)
            // The change view is a child of the row and is also handed to the holder, which
            // reaches it without a lookup.
            MenuCartLocationViewHolder(LinearLayout(it.context).apply { addView(change) }, i, change)
        }),
        row(MenuInterstitialItemData::class.java, { MenuInterstitialItemViewHolder(text(it), i) }) { h, d -> (h as MenuInterstitialItemViewHolder).data = d },
        row(MenuClickableItemData::class.java, { MenuItemClickViewHolder(text(it), i) }) { h, d -> (h as MenuItemClickViewHolder).itemData = d },
        row(MenuPromoV4RowData::class.java, { MenuPromoV4ViewHolder(text(it), i) }) { h, d -> (h as MenuPromoV4ViewHolder).promoData = d },
        row(MenuRecommendedItemV2ViewHolder.RecommendedItemData::class.java, { MenuRecommendedItemV2ViewHolder(text(it), i) }) { h, d -> (h as MenuRecommendedItemV2ViewHolder).itemData = d },
        row(MenuRecommendedItemV3Data::class.java, {
            val image = ImageView(it.context)
            // The image is both the frame's child and a holder argument; bind then sets the data
            // on itemModel rather than calling a bind method.
            MenuRecommendedItemV3ViewHolder(FrameLayout(it.context).apply { addView(image) }, image, i)
        }) { h, d ->
            (h as MenuRecommendedItemV3ViewHolder).itemModel.menuItemData = d
        },
        row(MenuRecommendedItemRowData::class.java, { MenuRecommendedItemVH(LinearLayout(it.context), i) }) { h, d -> (h as MenuRecommendedItemVH).data = MenuRecommendedItemVH.Data(d.itemId) },
        row(PreviousOrderRailRVData::class.java, { PreviousOrderRailViewHolder(LinearLayout(it.context)) }) { h, d -> (h as PreviousOrderRailViewHolder).bindData(d) },
        row(MenuPromoRowData::class.java, { PromoViewHolder(text(it), i) }) { h, d -> (h as PromoViewHolder).bind(d) },
        row(MenuSearchBarRowData::class.java, { SearchBarViewHolder(text(it), i) }),
        row(SuperHitCarouselVH.SuperHitCarouselData::class.java, { SuperHitCarouselVH(ViewPager(it.context)) }) { h, d -> (h as SuperHitCarouselVH).bind(d) },
        row(MenuSuperHitItemData::class.java, { SuperHitViewHolder(text(it), i) }) { h, d -> (h as SuperHitViewHolder).bind(d) },
        row(MenuAutoScrollCarouselData::class.java, { AutoScrollCarouselViewHolder(ViewPager(it.context)) }) { h, _ -> (h as AutoScrollCarouselViewHolder).startAutoScroll() },
        row(MenuBundledSectionData::class.java, { BundledSectionViewHolder(HorizontalScrollView(it.context)) }) { h, d ->
            (h as BundledSectionViewHolder).bind(BundledSectionViewHolder.SectionData(d.items.map { name -> BundledSectionViewHolder.Item(name) }))
        },
        row(MenuCartItemRowData::class.java, { MenuCartItemHolder(text(it), i) }),
        row(MenuSubcategoryRailData::class.java, { object : RecyclerView.ViewHolder(MenuSubcategoryRailItemView(it.context).apply { interaction = i }) {} }) { h, d ->
            (h.itemView as MenuSubcategoryRailItemView).data = d
        },
        row(MenuSwitchRowData::class.java, { SwitchViewHolder(android.widget.Switch(it.context), i.viewModel) }) { h, d -> (h as SwitchViewHolder).bind(d) },
    )

    /** The cart's rows, reporting to [i]. */
    @JvmStatic
    fun cartRows(i: CartRvInteractionImpl): ArrayList<Any?> = arrayListOf(
        row(CartOrderItemData::class.java, {
            val image = ImageView(it.context)
            // As in the menu's recommended row, the image goes into the frame and to the holder;
            // the second argument is null.
            CartOrderItemViewHolder(FrameLayout(it.context).apply { addView(image) }, null, image, i)
        }) { h, d -> (h as CartOrderItemViewHolder).orderItemData = d },
        row(CartOrderItemsData::class.java, { CartItemViewHolder(LinearLayout(it.context), i).also { h -> (h.itemView as ViewGroup).addView(h.expandIcon) } }) { h, d ->
            (h as CartItemViewHolder).expandIcon.setText(if (d.expanded) com.application.zomato.R.string.icon_font_up_triangle else com.application.zomato.R.string.icon_font_down_triangle)
            // The listener is set again on every bind so a recycled row's tap carries the data it
            // now shows; the icon's text follows d.expanded: true shows the up triangle, false the
            // down triangle.
            h.expandIcon.setOnClickListener(com.application.zomato.user.profile.viewHolder.ViewHolderClickListener(3, d, h))
        },
        row(CartApplyPromoData::class.java, { CartApplyPromoViewHolder(LinearLayout(it.context).apply { addView(text(it)); addView(text(it)) }, i) }) { h, d ->
            h.itemView.setOnClickListener(com.application.zomato.red.screens.refundMembership.view.RefundClickDispatcher(4, h, d))
            // Child 1 is the second of the two text views added in make, so this depends on that
            // order; the right button gets a ButtonData holding only the row's clickAction.
            i.binder.bindRightButton((h.itemView as ViewGroup).getChildAt(1), com.zomato.ui.atomiclib.data.button.ButtonData(clickAction = d.clickAction))
        },
        row(CartClickableBillItemData::class.java, { CartClickableBillItemViewHolder(text(it), i) }) { h, d -> (h as CartClickableBillItemViewHolder).bind(d) },
        row(CartCreditsData::class.java, { CartCreditsVH(text(it), i) }) { h, d -> (h as CartCreditsVH).bind(d) },
        row(CartHeaderData::class.java, { CartHeaderViewHolder(text(it)).also { h -> h.listener = i } }) { h, d ->
            (h as CartHeaderViewHolder).bind(d)
        },
        row(CartIconTextSectionRowData::class.java, { CartIconTextSectionViewHolder(text(it), i) }) { h, d ->
            (h as CartIconTextSectionViewHolder).bind(CartIconTextSectionViewHolder.Data(d.clickAction))
        },
        row(CartItemRowData::class.java, {
            val action = text(it)
            // The action view is a child of the row and is also passed to the holder.
            CartItemViewHolder(LinearLayout(it.context).apply { addView(action) }, i, action)
        }),
        row(CartOnTimeOrFreeData::class.java, { CartOnTimeOrFreeViewHolder(LinearLayout(it.context), i) }) { h, d -> (h as CartOnTimeOrFreeViewHolder).bind(d) },
        row(CartPromoAppliedData::class.java, { CartPromoAppliedViewHolder(text(it), i) }) { h, d -> (h as CartPromoAppliedViewHolder).bind(d) },
        row(CartPromoErrorData::class.java, { CartPromoErrorViewHolder(text(it), i) }) { h, d -> (h as CartPromoErrorViewHolder).bind(d) },
        row(CartRemovableBillItemWithPopupData::class.java, { CartRemovableBillItemWithPopupViewHolder(text(it), i) }) { h, d ->
            (h as CartRemovableBillItemWithPopupViewHolder).bind(d)
        },
        row(CartRemovableBillItemData::class.java, { CartRemovableBillItemViewHolder(text(it), i) }) { h, d ->
            h.itemView.setOnClickListener(com.application.zomato.tabbed.home.TaggedClickListener(5, h, d))
        },
        row(com.library.zomato.ordering.menucart.models.CartUserInfoData::class.java, { CartUserInfoVH(text(it)) }) { h, d -> (h as CartUserInfoVH).bind(d) },
        row(com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData::class.java, {
            val icon = text(it)
            // Same pattern: the icon is the layout's only child and a holder argument.
            ItemsCardViewHolder(LinearLayout(it.context).apply { addView(icon) }, icon, i)
        }) { h, d -> (h as ItemsCardViewHolder).bind(d) },
        row(CartCookingInstructionRowData::class.java, { ItemCookingInstructionVH(text(it)).also { h -> h.interaction = i } }) { h, d ->
            (h as ItemCookingInstructionVH).instruction = d.title
        },
        row(CartImageInstructionRowData::class.java, { ItemImageInstructionVH(text(it)).also { h -> h.interaction = i } }),
        row(CartSavingsRowData::class.java, { SavingsItemVH(text(it)).also { h -> h.interaction = i } }),
        row(CartAddonRowData::class.java, { AddonViewHolder(text(it)).also { h -> h.interaction = i } }),
        row(com.library.zomato.ordering.data.PromoHeaderDataWrapper::class.java, { PromoHeaderViewHolder(text(it), i) }) { h, d -> (h as PromoHeaderViewHolder).bind(d) },
    )

    /** The customisation sheet's rows: its header, add-on groups, customisation groups, accordions and the restaurant's card, reporting to [sheet]. */
    @JvmStatic
    fun customisationRows(sheet: com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment): List<Any?> = listOf(
        row(com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData::class.java, { AddOnsCollapsibleViewHolder(text(it), sheet) }) { h, d ->
            (h as AddOnsCollapsibleViewHolder).bind(d)
        },
        row(CustomisationGroupViewHolder.Data::class.java, { CustomisationGroupViewHolder(text(it), sheet) }) { h, d -> (h as CustomisationGroupViewHolder).bind(d) },
        row(com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data::class.java, {
            // Every customisation holder gets the same sheet as its callback.
            MenuCustomisationGroupTemplate1ViewHolder(text(it), sheet)
        }) { h, d -> (h as MenuCustomisationGroupTemplate1ViewHolder).bind(d) },
        row(MenuCustomizationGroupAccordionViewHolder.Data::class.java, {
            val options = text(it)
            val arrow = text(it)
            // The arrow is added before the options, so it sits first in the row; both are also
            // passed to the holder.
            MenuCustomizationGroupAccordionViewHolder(LinearLayout(it.context).apply { addView(arrow); addView(options) }, options, arrow)
        }) { h, d -> (h as MenuCustomizationGroupAccordionViewHolder).data = d },
        row(MenuRestaurantCardRowData::class.java, {
            val subtitle = text(it)
            // bind is not called for cards without a clickAction.
            RestaurantCardViewHolder(LinearLayout(it.context).apply { addView(subtitle) }, subtitle, sheet)
        }) { h, d -> d.clickAction?.let { (h as RestaurantCardViewHolder).bind(it) } },
        row(com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData::class.java, {
            val subtitle = text(it)
            // Header data reuses RestaurantCardViewHolder; only the data class tells it apart from
            // the restaurant card row above.
            RestaurantCardViewHolder(LinearLayout(it.context).apply { addView(subtitle) }, subtitle, sheet)
        }) { h, d ->
            // A tap on the subtitle shows it; on the restaurant's page, the header's item is tracked for the smart menu.
            (h as RestaurantCardViewHolder).subtitleText.setOnClickListener(com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryClickListener(2, h, d))
            (sheet.activity as? com.application.zomato.newRestaurant.view.ResMenuCartActivity)?.onCustomisationHeaderShown(d)
        },
    )

    /**
     * Renders MenuItemData rows for both menu and cart; with a MenuRvInteractionImpl its rows also
     * follow changes to the cart's item counts.
     */
    class MenuItemRenderer(
        val listener: MenuItemViewHolder.Listener?,
        val interaction: MenuItemViewHolder.Interaction?,
    ) : BaseViewRenderer<MenuItemData>(MenuItemData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val button = TextView(parent.context)
            // Child order matters: image at 0, name at 1, description at 2, button at 3; bindView
            // reads by these indexes.
            val row = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL; addView(ImageView(parent.context)); addView(TextView(parent.context)); addView(TextView(parent.context)); addView(button) }
            return MenuItemViewHolder(row, listener, button).also { holder ->
                holder.interaction = interaction
                // The row shows again whenever an item's count in the cart changes, while the row is on screen and the page is up.
                (interaction as? MenuRvInteractionImpl)?.let { impl ->
                    val observer = com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(holder, 15)
                    // Observation follows the row's window attachment: an attached row observes
                    // itemCountLiveData with the activity as owner and a detached one stops, so
                    // rows off screen hold no observer. On each attach, LiveData delivers its
                    // latest value once the activity is at least started.
                    row.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) = impl.viewModel.itemCountLiveData.observe(impl.activity, observer)
                        // removeObserver takes out only this holder's observer; other rows keep
                        // theirs.
                        override fun onViewDetachedFromWindow(v: View) = impl.viewModel.itemCountLiveData.removeObserver(observer)
                    })
                }
            }
        }

        // Relies on the child order set in createViewHolder; a null bottomButton leaves the button
        // text null.
        override fun bindView(item: MenuItemData, holder: RecyclerView.ViewHolder) {
            (holder as MenuItemViewHolder).bind(item)
            // Under its image, the row shows the item's name, its description and its button's text.
            ((holder.itemView as ViewGroup).getChildAt(1) as TextView).text = item.name
            ((holder.itemView as ViewGroup).getChildAt(2) as TextView).text = item.desc
            (holder.bottomButton as TextView).text = item.bottomButton?.text
        }
    }
}
