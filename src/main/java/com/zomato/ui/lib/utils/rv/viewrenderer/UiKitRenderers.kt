/*
 * Builds the renderers that turn each server row type into a view: for each data class, a factory
 * makes a snippet or view holder once per created row, and a binder copies that row's item onto it
 * on every bind. The one object given to get is offered to each snippet through a safe cast to the
 * callback interface that snippet takes. A screen that implements several interfaces is therefore
 * wired to every matching snippet, and the others get null. The private view and holder helpers
 * wrap the two lambdas in SnippetViewRenderer. Composite rows keep their parts at fixed child
 * indices that their binders read back.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.atom.ZTvSwitchWithEndTextView
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.molecules.ClickableItemView
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetType10
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionSnippetType12
import com.zomato.ui.lib.organisms.snippets.accordion.type12.AccordionType12Snippet
import com.zomato.ui.lib.organisms.snippets.accordion.type2.AccordionType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2.AddRatingSnippetType2View
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3Snippet
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderTipSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.RiderTipSnippet
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalType5View
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6View
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetDataType2
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2
import com.zomato.ui.lib.organisms.snippets.form.type1.FormType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.genericsheet.GenericSheetButtonViewHolder
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ZV3ImageTextSnippetType35
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipSnippetType4
import com.zomato.ui.lib.organisms.snippets.headers.HeaderType3Snippet
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagecollection.type1.ImageCollectionType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselView
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutType1Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextType17Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItemViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextType20Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetType35View
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextType38Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextType43Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextType7Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextType8View
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.ImageTextSnippetDataV2Type83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.ImageTextV2Type83Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.ImageTextSnippetDataV2Type3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.ImageTextV2Type3Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextV2Type15Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ImageTextV2Type18Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextSnippetDataV2Type23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.ImageTextV2Type23Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetType23View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextType29Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetDataV2Type32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextV2Type32Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.ImageTextSnippetDataV2Type38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.ImageTextV2Type38Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.ImageTextType45View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ImageTextV2Type47Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.ImageTextSnippetDataV2Type52
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type52.ImageTextV2Type52Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.ImageTextSnippetDataV2Type64
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.ImageTextV2Type64Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.ImageTextSnippetV2Type66
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.ImageTextV2Type67Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.ImageTextType71SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29.V3ImageTextType29Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ImageTextSnippetDataV3Type53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ImageTextV3Type53Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextType24Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ImageTextSnippetDataV3Type30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ImageTextV3Type30Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type44.ImageTextSnippetDataV3Type44
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type44.ImageTextV3Type44Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextType50Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.ImageTextSnippetDataV3Type59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.ImageTextV3Type59Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ImageTextSnippetDataV3Type6
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ImageTextV3Type6Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type67.ImageTextSnippetDataV3Type67
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type67.ImageTextV3Type67Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextType77Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8ItemView
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1View
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10View
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsSnippetV2View
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Snippet
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickInteraction
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.interactions.ResCardInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoView11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardV2Type15Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardV2Type15Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardCarouselType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.ResCardSnippetV2Type8View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8ViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardType2
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonType3Data
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonType3Snippet
import com.zomato.ui.lib.organisms.snippets.textbutton.type5.TextButtonType5Snippet
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldType3Data
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldType3Snippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Snippet
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5
import com.zomato.ui.lib.organisms.snippets.ticket.type5.ZTicketSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1Snippet
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipSnippet
import com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData.TransactionTopImageSnippet
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippet
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerType2Snippet
import com.zomato.ui.lib.snippets.ToggleableSnippet
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.LinearTextViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextSnippetViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ZTextViewHolder

/**
 * The UI kit's snippet renderers: one per row type, each making its snippet (or view holder) and showing the row in it.
 * A screen that lists server snippets registers them in its list's adapter; the snippets' taps go to [get]'s
 * interaction, for each snippet whose callbacks it implements.
 */
object UiKitRenderers {

    /**
     * Returns a new list of new renderer instances on each call. With the Java overload from
     * JvmOverloads, or a null argument, every as? cast yields null and the snippets are built
     * without callbacks. The info rail type-4 and timeline type-2 rows are the exception: they
     * fall back to the no-op objects at the end of this object. The horizontal list entry calls
     * get again with the same object each time it makes a row. A nested horizontal list is so
     * rendered by its own fresh set of these renderers, and its taps reach the same object.
     */
    @JvmStatic
    @JvmOverloads
    fun get(interaction: Any? = null): List<BaseViewRenderer<*>> {
        // Short alias read by every factory and binder lambda below. The lambdas capture it, so
        // rows made long after get has returned still reach the object given here.
        val i = interaction
        // Most entries are built with the view and holder helpers. Four are renderer classes
        // constructed directly with the cast object: the menu item renderer, the type-3 tips
        // renderer, the pill renderer and the type-6 radio button renderer. The type-3 res card
        // and the type-11 video card receive the object uncast. The type-1 accordion sets its
        // interaction only when the cast succeeds, so with a non-matching object it keeps the
        // interaction it was built with instead of being given null.
        return listOf(
            com.library.zomato.ordering.menucart.helpers.MenuRvListHelper.MenuItemRenderer(i as? com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder.Listener, i as? com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder.Interaction),
            view<ZTvSwitchWithEndTextView.Data, _>({ ZTvSwitchWithEndTextView(it).apply { this.interaction = i as? ZTvSwitchWithEndTextView.Interaction } }) { v, d ->
                v.data = d
                // Shows the end text of the selected tab, after the data is assigned. A null
                // selectedPosition means tab 0. getOrNull turns an index past the end into null:
                // with three tabs and selectedPosition 5 the end text is set to null rather than
                // throwing, and a null tabs list does the same.
                v.endTextView.text = d.tabs?.getOrNull(d.selectedPosition ?: 0)?.endButton?.text
            },
            view<ClickableItemView.ClickableItemData, _>({ ClickableItemView(it).apply { this.interaction = i as? ClickableItemView.Interaction } }) { v, d -> v.data = d },
            view<AccordionSnippetDataType12, _>({ AccordionType12Snippet(it).apply { bodyView.addView(AccordionSnippetType12(it, interaction = i as? AccordionSnippetType12.Interaction)) } }) { v, d ->
                (v.bodyView.getChildAt(0) as AccordionSnippetType12).setData(d)
                // The type-12 body snippet was added to bodyView when the row was made, and the
                // cast above reads it back as child 0. After that snippet has taken the item,
                // every bind ends with expand(true), whatever the item holds.
                v.expand(true)
            },
            holder<AccordionType2ViewHolder.AccordionType2Data, _>({ AccordionType2ViewHolder(FrameLayout(it.context), i as? AccordionType2ViewHolder.Listener) }) { h, d -> h.bind(d) },
            view<AccordionSnippetType8View.Data, _>({ AccordionSnippetType8View(it).apply { this.interaction = i as? AccordionSnippetType8View.Interaction } }) { v, d ->
                v.data = d
                // Both refreshes run after data is assigned, so they work from this row's item.
                // The views are refreshed first and the icon last, on every bind.
                v.refreshViews()
                v.refreshIcon()
            },
            view<AccordionSnippetType10.Data, _>({ AccordionSnippetType10(it, listener = i as? AccordionSnippetType10.Listener) }) { v, d -> v.setData(d) },
            view<AddRatingSnippetType2View.Data, _>({ AddRatingSnippetType2View(it, interaction = i as? AddRatingSnippetType2View.Interaction) }) { v, d -> d.bottomView?.let { v.addBottomView(it) } },
            holder<OrderHistorySnippetDataType2, _>({ SnippetHolder(OrderHistorySnippetType2(it.context, interaction = i as? OrderHistorySnippetType2.Interaction).apply { listener = i as? OrderHistorySnippetType2.Listener }) }) { h, d ->
                h.view.setData(d)
                // The bottom view is added only when the item has one, after setData, together
                // with the holder's bindingAdapterPosition. RecyclerView reports that position as
                // NO_POSITION (-1) when the holder is not bound to an adapter. The factory set
                // both the interaction (in the constructor) and the listener (after construction)
                // from the same object, each through its own cast.
                d.bottomView?.let { h.view.addBottomView(it, h.bindingAdapterPosition) }
            },
            view<AddRatingSnippetDataType3, _>({ AddRatingSnippetType3Snippet(it) }) { v, d -> v.data = d },
            view<RiderTipSnippetData, _>({ RiderTipSnippet(it, listener = i as? RiderTipSnippet.Listener) }) { v, d -> v.setData(d) },
            view<CrystalType5View.Data, _>({ CrystalType5View(it).apply { clickListener = i as? CrystalType5View.ClickListener } }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1, _>({ com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1(it, interaction = i as? com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1.Interaction).apply { addView(com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1(it, interaction = i as? com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1.Interaction)) } }) { v, d ->
                v.setData(d)
                (v.getChildAt(0) as com.zomato.ui.lib.organisms.snippets.crystal.v2.type1.CrystalSnippetV2Type1).setData(d)
            },
            view<CrystalSnippetDataType6, _>({ CrystalSnippetType6View(it, i as? CrystalSnippetType6View.CrystalSnippetType6Listener).apply { addView(com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetViewType6(it, interaction = i as? com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetViewType6.Interaction)) } }) { v, d ->
                v.setData(d)
                (v.getChildAt(0) as com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetViewType6).setData(d)
            },
            holder<CrystalSnippetDataType2, _>({ CrystalType2Row(it.context, i as? CrystalSnippetType2ViewHolder.Listener) }) { h, d -> h.bind(d) },
            view<DropdownSnippet.Data, _>({ DropdownSnippet(it) }) { v, d -> v.setData(d) },
            holder<FormType1ViewHolder.Data, _>({ FormType1ViewHolder(TextView(it.context), i as? FormType1ViewHolder.Interaction) }) { h, d -> (h.itemView as TextView).text = d.title },
            holder<ActionSheetButtonData, _>({ GenericSheetButtonViewHolder(Button(it.context), i as? GenericSheetButtonViewHolder.Interaction) }) { h, d ->
                (h.itemView as Button).text = d.text
                // The button's label is set straight on the item view from d.text before the
                // holder's own bind receives the item, so bind runs with the label already in
                // place.
                h.bind(d)
            },
            view<HeaderSnippetView.Data, _>({ HeaderSnippetView(it) }) { v, d -> v.text = d.title },
            view<com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6, _>({ com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType6(it).apply { this.interaction = i as? com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType6.Interaction } }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType9Data, _>({ com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType9(it, listener = i as? com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType9.Listener) }) { v, d -> v.setData(d) },
            view<HeaderSnippetDataType3, _>({ HeaderType3Snippet(it, listener = i as? HeaderType3Snippet.Listener) }) { v, d -> v.data = d },
            holder<SnippetHeaderType4ViewHolder.Data, _>({ SnippetHeaderType4ViewHolder(TextView(it.context), i as? SnippetHeaderType4ViewHolder.Listener) }) { h, d ->
                h.currentData = d
                (h.itemView as TextView).text = d.title
            },
            holder<ImageCollectionType1ViewHolder.Data, _>({ parent ->
                val root = FrameLayout(parent.context).apply { addView(View(parent.context).apply { id = R.id.left_container }) }
                // The root is given a child with id left_container before the holder is
                // constructed, so the holder receives a view tree that already contains that id.
                ImageCollectionType1ViewHolder(root, i as? ImageCollectionType1ViewHolder.Listener)
            }) { h, d -> h.data = d },
            view<MultiCarouselView.Data, _>({ MultiCarouselView(it) }) { v, d -> v.setItems(d.items.orEmpty()) },
            view<TagLayoutType1Snippet.Data, _>({ TagLayoutType1Snippet(it, listener = i as? TagLayoutType1Snippet.Listener) }) { v, d -> v.setTags(d.tags.orEmpty()) },
            view<TagLayoutType3View.Data, _>({ TagLayoutType3View(it, interaction = i as? TagLayoutType3View.Interaction) }) { v, d -> v.setData(d.items) },
            view<ImageTextSnippetDataType17, _>({ ImageTextType17Snippet(it).apply { this.interaction = i as? ImageTextType17Snippet.Interaction } }) { v, d -> v.setData(d) },
            holder<ZCarouselGalleryRvDataItem, _>({ CarouselGalleryItemViewHolder(View(it.context), i as? CarouselGalleryItemViewHolder.Interaction) }) { h, d -> h.bind(d) },
            holder<ZCarouselGalleryRvData, _>({ CarouselGalleryViewHolder(FrameLayout(it.context), i as? CarouselGalleryViewHolder.GalleryListener) }) { h, d -> h.bind(d) },
            view<com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3.PromoOfferData, _>({ TextView(it) }) { v, d -> v.text = d.id },
            view<com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData, _>({ ZTextView(it) }) { v, d -> com.zomato.ui.atomiclib.utils.AtomicViewUtils.setTextData(v, d.data?.titleData) },
            holder<SectionHeaderVR.Data, _>({ com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder(TextView(it.context), View(it.context), i as? com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SectionHeaderViewHolder.Interaction) }) { h, d -> (h.itemView as TextView).text = (d.data as? com.zomato.ui.atomiclib.data.text.TextData)?.text ?: d.data as? String },
            view<com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem, _>({ TextView(it) }) { v, d -> v.text = d.name },
            view<ImageTextSnippetDataType20, _>({ ImageTextType20Snippet(it).apply { this.interaction = i as? ImageTextType20Snippet.Interaction } }) { v, d -> v.setData(d) },
            view<ImageTextSnippetType28.Data, _>({ ImageTextSnippetType28(it).apply { listener = i as? ImageTextSnippetType28.Listener } }) { v, d -> v.data = d },
            view<ImageTextSnippetDataType35, _>({ ImageTextSnippetType35View(it, i as? ImageTextSnippetType35View.Interaction) }) { v, d -> v.setData(d) },
            view<ImageTextSnippetDataType38, _>({ ImageTextType38Snippet(it, listener = i as? ImageTextType38Snippet.Listener) }) { v, d -> v.item = d },
            view<ImageTextSnippetDataType43, _>({ ImageTextType43Snippet(it, interaction = i as? ImageTextType43Snippet.Interaction) }) { v, d -> v.setData(d) },
            view<ImageTextSnippetDataType7, _>({ ImageTextType7Snippet(it, listener = i as? ImageTextType7Snippet.Listener) }) { v, d -> v.setData(d) },
            view<ImageTextSnippetDataType8, _>({ ImageTextType8View(it, i as? ImageTextType8View.Listener) }) { v, d -> v.data = d },
            view<ZHorizontalListActionData, _>({ ZHorizontalListActionView(it).apply { listener = i as? ZHorizontalListActionView.Listener } }) { v, d -> v.data = d },
            view<ImageTextSnippetDataV2Type83, _>({ ImageTextV2Type83Snippet(it, listener = i as? ImageTextV2Type83Snippet.Listener) }) { v, d -> v.data = d },
            view<ImageTextSnippetDataV2Type3, _>({ ImageTextV2Type3Snippet(it, interaction = i as? ImageTextV2Type3Snippet.Interaction) }) { v, d -> v.setData(d) },
            view<ImageTextV2Type15Snippet.Data, _>({ ImageTextV2Type15Snippet(it, listener = i as? ImageTextV2Type15Snippet.Listener) }) { v, d -> v.bottomAction = d.bottomAction },
            view<V2ImageTextSnippetType15View.Data, _>({ V2ImageTextSnippetType15View(it) }) { v, d -> v.setData(d) },
            view<V2ImageTextSnippetDataType17, _>({ ImageTextV2Type18Snippet(it, interaction = i as? ImageTextV2Type18Snippet.Interaction) }) { v, d -> v.setData(d) },
            view<ImageTextSnippetDataV2Type23, _>({ ImageTextV2Type23Snippet(it, listener = i as? ImageTextV2Type23Snippet.Listener) }) { v, d -> v.setData(d) },
            view<V2ImageTextSnippetDataType23, _>({ V2ImageTextSnippetType23View(it, i as? V2ImageTextSnippetType23View.Interaction) }) { v, d -> v.currentData = d },
            view<V2ImageTextSnippetDataType29, _>({ V2ImageTextType29Snippet(it, listener = i as? V2ImageTextType29Snippet.Listener) }) { v, d -> v.setData(d) },
            view<V2ImageTextSnippetDataType30, _>({ ImageTextV2Type30Snippet(it).apply { this.interaction = i as? ImageTextV2Type30Snippet.Interaction } }) { v, d -> v.setData(d) },
            view<ImageTextSnippetDataV2Type32, _>({ ImageTextV2Type32Snippet(it, listener = i as? ImageTextV2Type32Snippet.Listener) }) { v, d -> v.data = d },
            view<V2ImageTextSnippetDataType37, _>({ V2ImageTextSnippetType37(it, listener = i as? V2ImageTextSnippetType37.Listener) }) { v, d -> v.setData(d) },
            view<ImageTextSnippetDataV2Type38, _>({ ImageTextV2Type38Snippet(it, interaction = i as? ImageTextV2Type38Snippet.Interaction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetType7(it) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetDataType79, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79(it, interaction = i as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79.Interaction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.ZV2ImageTextSnippetType41.Data, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.ZV2ImageTextSnippetType41(it, interaction = i as? com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.ZV2ImageTextSnippetType41.Interaction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetDataType76, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76(it, listener = i as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76.Listener) }) { v, d -> v.item = d },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetType62(it, listener = i as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetType62.Listener) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10(it, i as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10.Interaction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetDataType13, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13(it).apply { this.interaction = i as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.ZV2ImageTextSnippetType13.Interaction } }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ZV2ImageTextSnippetType47.Data, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ZV2ImageTextSnippetType47(it, interaction = i as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.ZV2ImageTextSnippetType47.Interaction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58.Data, _>({
                // The row is a LinearLayout whose children the binder reads back by index: the
                // snippet at 0 and the bottom button at 1. Adding them in another order, or
                // putting any view before them, breaks both casts in the binder.
                LinearLayout(it).apply {
                    // The snippet takes the listener cast from the screen's object. It is made
                    // before the button so that it can be wired to that button below.
                    val snippet = com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58(it, i as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58.Listener)
                    addView(snippet)
                    // The button is created, handed to the snippet through bindBottomButton once
                    // per created row, and only then added as the second child. Its label is set
                    // on each bind from the item's bottom container, and becomes null when that
                    // container or its button data is missing.
                    addView(Button(it).also { b -> snippet.bindBottomButton(b) })
                }
            }) { v, d ->
                (v.getChildAt(0) as com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.ZV2ImageTextSnippetType58).apply { data = d; text = d.title }
                (v.getChildAt(1) as Button).text = d.bottomContainer?.buttonData?.text
            },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetView23.Data, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetView23(it, i as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetView23.Listener) }) { v, d ->
                v.data = d
                // After the data is assigned, the snippet's button is given the item's button
                // data, null included, on every bind.
                v.button.setButtonData(d.button)
            },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetDataType14, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetType14(it, listener = i as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetType14.Listener) }) { v, d -> v.snippetData = d },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetDataType44, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44(it) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetType27(it, listener = i as? com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetType27.Listener) }) { v, d -> v.snippetData = d },
            view<V2ImageTextSnippetDataType45, _>({ ImageTextType45View(it, interaction = i as? ImageTextType45View.Interaction) }) { v, d -> v.setData(d) },
            view<ImageTextV2Type47Snippet.Data, _>({ ImageTextV2Type47Snippet(it, listener = i as? ImageTextV2Type47Snippet.Listener) }) { v, d ->
                v.buttonData = d.buttonData
                // The same item field is both stored on the snippet as buttonData and applied to
                // its button.
                v.button.setButtonData(d.buttonData)
            },
            view<ImageTextSnippetDataV2Type52, _>({ ImageTextV2Type52Snippet(it, interaction = i as? ImageTextV2Type52Snippet.Interaction) }) { v, d -> v.setData(d) },
            view<V2ImageTextSnippetDataType57, _>({ V2ImageTextSnippetView(it, null, 0, i as? SnippetInteraction) }) { v, d -> v.setData(d) },
            view<ImageTextSnippetDataV2Type64, _>({ ImageTextV2Type64Snippet(it, listener = i as? ImageTextV2Type64Snippet.Listener) }) { v, d -> v.item = d },
            view<ImageTextSnippetV2Type66.Data, _>({ ImageTextSnippetV2Type66(it) }) { v, d -> v.setData(d) },
            view<ImageTextV2Type67Snippet.Data, _>({ ImageTextV2Type67Snippet(it) }) { _, _ -> },
            view<ImageTextSnippetDataType71, _>({ ImageTextType71SnippetView(it, i as? ImageTextType71SnippetView.Interaction) }) { v, d -> v.currentData = d },
            view<V3ImageTextSnippetDataType29, _>({ V3ImageTextType29Snippet(it, listener = i as? V3ImageTextType29Snippet.Listener) }) { v, d ->
                v.data = d
                // The bottom button gets the button of the item's bottom container. A missing
                // container or a missing button passes null.
                v.bottomButton.setButtonData(d.bottomContainer?.button)
            },
            view<ZV3ImageTextSnippetType35.Data, _>({ ZV3ImageTextSnippetType35(it, i as? ZV3ImageTextSnippetType35.Interaction) }) { v, d -> v.setButton(d.button) },
            view<ImageTextSnippetDataV3Type53, _>({ ImageTextV3Type53Snippet(it, interaction = i as? ImageTextV3Type53Snippet.Interaction) }) { v, d -> v.setData(d) },
            view<V3ImageTextSnippetDataType24, _>({ V3ImageTextType24Snippet(it, listener = i as? V3ImageTextType24Snippet.Listener) }) { v, d -> v.data = d },
            view<com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19, _>({ com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19(it) }) { v, d -> v.setData(d) },
            view<ZV3ImageTextSnippetDataType25, _>({ ZV3ImageTextSnippetType25(it, i as? ZV3ImageTextSnippetType25.Interaction) }) { v, d -> v.setData(d) },
            view<ImageTextSnippetDataV3Type30, _>({ ImageTextV3Type30Snippet(it, interaction = i as? ImageTextV3Type30Snippet.Interaction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetDataType34, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.ZV3ImageTextSnippetType34(it) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3.Data, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3(it) }) { v, d -> d.subtitleMaxLines?.let { v.setSubtitleLines(it) } },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1(it).apply { this.interaction = i as? com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1.Interaction } }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetDataType22, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22(it, listener = i as? com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.ZV3ImageTextSnippetType22.Listener) }) { v, d -> v.data = d },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetDataType41, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetType41(it, listener = i as? com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.ZV3ImageTextSnippetType41.Listener) }) { v, d ->
                v.currentData = d
                // Pills are set after currentData, from the same item, on every bind.
                v.setPills(d.pills)
            },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetType23(it, listener = i as? com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetType23.Listener) }) { v, d -> v.data = d },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37(it, listener = i as? com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37.Listener) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetDataType14, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14(it, interaction = i as? com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14.Interaction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.ZV3ImageTextSnippetType37.Data, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.ZV3ImageTextSnippetType37(it, i as? com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.ZV3ImageTextSnippetType37.Interaction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetType33.Data, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetType33(it) }) { v, _ -> v.startAutoScroll() },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29(it, interaction = i as? com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetType29.Interaction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5Data, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5(it).apply { listener = i as? com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5.Listener } }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetDataType10, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10(it, listener = i as? com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.ZV3ImageTextSnippetType10.Listener) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetType49(it, listener = i as? com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetType49.Listener) }) { v, d -> v.data = d },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetType16(it, listener = i as? com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetType16.Listener) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetType18(it, listener = i as? com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetType18.Listener) }) { v, d -> v.data = d },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetType26(it, listener = i as? com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetType26.Listener) }) { v, d -> v.data = d },
            view<ImageTextSnippetDataV3Type44, _>({ ImageTextV3Type44Snippet(it, listener = i as? ImageTextV3Type44Snippet.Listener) }) { v, d -> v.setData(d) },
            view<V3ImageTextType50Snippet.Data, _>({ V3ImageTextType50Snippet(it, listener = i as? V3ImageTextType50Snippet.Listener) }) { v, d -> v.videoId = d.videoId },
            view<ImageTextSnippetDataV3Type59, _>({ ImageTextV3Type59Snippet(it, interaction = i as? ImageTextV3Type59Snippet.Interaction) }) { v, d -> v.setData(d) },
            view<ImageTextSnippetDataV3Type6, _>({ ImageTextV3Type6Snippet(it).apply { listener = i as? ImageTextV3Type6Snippet.Listener } }) { v, d -> v.setData(d) },
            view<ImageTextSnippetDataV3Type67, _>({ ImageTextV3Type67Snippet(it, listener = i as? ImageTextV3Type67Snippet.Listener) }) { v, d -> v.setData(d) },
            view<V3ImageTextSnippetDataType77, _>({ V3ImageTextType77Snippet(it, listener = i as? V3ImageTextType77Snippet.Listener) }) { v, d -> v.data = d },
            view<V3ImageTextSnippetType8ItemView.ItemData, _>({ V3ImageTextSnippetType8ItemView(it) }) { v, d -> v.setData(d, i as? V3ImageTextSnippetType8ItemView.Interaction) },
            view<ImageTimerSnippetType1View.Data, _>({ ImageTimerSnippetType1View(it) }) { v, d -> v.setData(d) },
            view<InfoRailDataType10, _>({ InfoRailType10View(it) }) { v, d -> v.setData(d) },
            view<InfoRailType4Data, _>({ InfoRailType4View(it, i as? InfoRailType4View.Interaction ?: NoInfoRailInteraction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36, _>({ com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36(it, interaction = i as? com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36.Interaction) }) { v, d -> v.setData(d) },
            view<CartDeliveryInstructionData, _>({ CartDeliveryInstructionView(it, interaction = i as? CartDeliveryInstructionView.Interaction) }) { v, d -> v.setData(d) },
            view<InstructionsV2Data, _>({ InstructionsSnippetV2View(it, i as? InstructionsSnippetV2View.Interaction) }) { v, d -> v.setData(d) },
            view<InstructionsV4Data, _>({ InstructionsV4Snippet(it, interaction = i as? InstructionsV4Snippet.Interaction) }) { _, _ -> },
            view<ResCardV2Type15Data, _>({ ResCardV2Type15Snippet(it, interaction = i as? RestaurantClickInteraction) }) { v, d -> v.setData(d) },
            view<ResCardV2Type3Data, _>({ ResCardV2Type3Snippet(it, listener = i) }) { v, d -> v.card = d },
            view<ZV2ResCardData3, _>({ ZV2ResCardCarouselType3(it, interaction = i as? ResCardInteraction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14Data, _>({ com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14(it, listener = i as? com.zomato.ui.lib.organisms.snippets.inforail.type14.ZInfoRailType14.Listener) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineSnippetType1.Data, _>({ com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineSnippetType1(it) }) { _, _ -> },
            view<com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6.Data, _>({ com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6(it).apply { setListener(i as? com.zomato.ui.lib.organisms.snippets.ticket.type6.ZTicketSnippetType6.TicketSnippetType6Listener) } }) { v, d ->
                v.currentData = d
                // Of the bottom button, only its text is copied from the item. A missing
                // bottomButton sets that text to null.
                v.bottomButton.text = d.bottomButton?.text
            },
            view<com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1.Data, _>({ com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1(it, i as? com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1.Interaction) }) { _, _ -> },
            TipsSnippetViewRendererType3(i as? com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3.Listener),
            view<com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1Data, _>({ com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1(it).apply { this.interaction = i as? com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1.Interaction } }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10.Data, _>({ com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10(it).apply { this.interaction = i as? com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10.Interaction } }) { v, d -> v.currentData = d },
            view<com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3, _>({ com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetViewType3(it, i as? com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetViewType3.Interaction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9, _>({ com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9(it, interaction = i as? com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9.Interaction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetDataType7, _>({ com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7(it) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1.Data, _>({ com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1(it).apply { (i as? com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetType1.Interaction)?.let { this.interaction = it } } }) { v, d -> v.currentData = d },
            view<com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1Data, _>({ com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1(it, listener = i as? com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1.Listener) }) { v, d ->
                v.ratingData = d
                // After the rating data, the bottom button is set from the item's bottomButton,
                // null included.
                v.bottomButton.setButtonData(d.bottomButton)
            },
            view<com.zomato.ui.lib.organisms.snippets.rescards.v2type12.BottomContainerData, _>({ com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12(it, interaction = i as? com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12.Interaction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7, _>({ com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType7(it, interaction = i as? com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ZV2RestaurantCardType7.Interaction) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4Data, _>({ com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4(it, interaction = i as? com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4.Interaction).apply { addView(View(it)) } }) { v, d ->
                v.data = d
                // The trailing block goes into child 0, the plain View added when the card was
                // made, so the binder relies on that View staying first. When the item has no
                // trailing block, setTrailingBlock is not called.
                d.trailingBlock?.let { v.setTrailingBlock(v.getChildAt(0), it) }
            },
            holder<V2RestaurantCardDataType8, _>({ V2RestaurantCardType8ViewHolder(ResCardSnippetV2Type8View(it.context), i as? V2RestaurantCardType8ViewHolder.Listener) }) { h, d -> h.bind(d) },
            view<ZV2ResCardVideoData11, _>({ ZV2ResCardVideoView11(it, interaction = i) }) { v, d -> v.currentData = d },
            view<ZV2ResCardType13Data, _>({ ZV2ResCardType13(it).apply { listener = i as? ZV2ResCardType13.Listener } }) { v, d -> v.cardData = d },
            view<CircularViewSwitcherViewImpl.Data, _>({ CircularViewSwitcherViewImpl(it, i as? CircularViewSwitcherViewImpl.Interaction) }) { v, d ->
                d.containers?.firstOrNull()?.let { v.showContainer(it) }
            },
            view<V2RestaurantCardType2.Data, _>({ V2RestaurantCardType2(it).apply { parentInteraction = i as? V2RestaurantCardType2.ParentViewInteraction } }) { v, d -> v.data = d },
            view<TextBoxSnippet.Data, _>({ TextBoxSnippet(it) }) { v, d -> v.binding?.editText?.hint = d.hint },
            view<TextButtonType3Data, _>({ TextButtonType3Snippet(it, interaction = i as? TextButtonType3Snippet.Interaction) }) { v, d -> v.setData(d) },
            view<TextButtonType5Snippet.Data, _>({ TextButtonType5Snippet(it, listener = i as? TextButtonType5Snippet.Listener) }) { v, d -> v.setData(d.buttonData) },
            view<TextFieldType3Data, _>({ TextFieldType3Snippet(it, interaction = i as? TextFieldType3Snippet.Interaction) }) { v, d -> v.bind(d) },
            view<TextSnippetType6Data, _>({ TextSnippetType6Snippet(it, interaction = i as? TextSnippetType6Snippet.Interaction) }) { v, d -> v.setData(d) },
            view<TextSnippetType6.Data, _>({ TextSnippetType6(it, listener = i as? TextSnippetType6.Listener) }) { v, d -> v.setData(d) },
            holder<com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType12Data, _>({ com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType12ViewHolder(TextView(it.context), i as? com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType12ViewHolder.Interaction) }) { h, d ->
                h.data = d
                (h.itemView as TextView).text = d.text
            },
            view<com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData, _>({ RecyclerView(it).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(it, RecyclerView.HORIZONTAL, false); adapter = com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter(get(i)) } }) { v, d ->
                (v.adapter as com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter).setData(d.horizontalListItems.orEmpty())
            },
            com.zomato.android.zcommons.filters.pills.vr.PillRenderer(i as? com.zomato.android.zcommons.filters.pills.view.PillView.PillViewInteraction),
            view<com.zomato.library.locations.address.v2.views.LocationTextFieldView.Data, _>({ com.zomato.library.locations.address.v2.views.LocationTextFieldView(it).apply { viewModel = com.zomato.library.locations.address.v2.views.LocationTextFieldView.FieldViewModel(i as? com.zomato.library.locations.address.v2.views.LocationTextFieldView.Interaction) } }) { v, d -> v.setRightButton(d.rightButton) },
            view<ZTicketSnippetType5Data, _>({ ZTicketSnippetType5(it, listener = i as? ZTicketSnippetType5.ZTicketSnippetType5Listener) }) { v, d -> v.setData(d) },
            view<TimelineType1Snippet.Data, _>({ TimelineType1Snippet(it) }) { v, d -> v.setData(d) },
            view<com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard.CardData, _>({ com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard(it, listener = i as? com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard.CategoryCardListener) }) { v, d -> v.setData(d) },
            view<TimelineType1View.Data, _>({ TimelineType1View(it).apply { this.interaction = i as? TimelineType1View.Interaction } }) { v, d -> v.setItems(d.items.orEmpty()) },
            holder<TimelineType2VH.Data, _>({ TimelineType2VH(FrameLayout(it.context), i as? TimelineType2VH.Listener ?: NoTimelineListener) }) { h, d -> h.bind(d) },
            holder<TimelineData, SnippetHolder<TimelineType3>>({ SnippetHolder(TimelineType3(it.context, i as? TimelineType3.Interaction)) }) { h, d -> h.view.setData(d, h.layoutPosition) },
            view<com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4, _>({ TooltipSnippetType4(it, i as? TooltipSnippetType4.Interaction) }) { v, d -> v.setData(d) },
            view<TooltipSnippet.Data, _>({ TooltipSnippet(it, listener = i as? TooltipSnippet.Listener) }) { v, d -> v.setData(d) },
            view<TransactionTopImageSnippet.Data, _>({ TransactionTopImageSnippet(it) }) { _, _ -> },
            view<com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetDataType1, _>({ com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1(it, listener = i as? com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1.Listener) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetDataType15, _>({ com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15(it, listener = i as? com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15.Listener) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetDataType16, _>({ com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16(it, listener = i as? com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16.Listener) }) { v, d -> v.data = d },
            view<com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetDataType5, _>({ com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5(it, i as? com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultiLineTextSnippetType5.Interaction) }) { v, d -> v.setButtonData(d.button) },
            view<com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6, _>({ com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetType6(it) }) { v, d -> v.updateView(d, false) },
            view<com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultiLineTextSnippetDataType10, _>({ com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultiLineTextSnippetType10(it, listener = i as? com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultiLineTextSnippetType10.Listener) }) { v, d -> v.item = d },
            view<com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetData, _>({ com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1(it, listener = i as? com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1.Listener) }) { v, d ->
                v.data = d
                // The item is assigned through data and then through item, before the resend
                // button is set.
                v.item = d
                // The resend button takes the button data nested in otpSnippetData. A null
                // otpSnippetData passes null.
                v.resendButton.setButtonData(d.otpSnippetData?.buttonData)
            },
            view<com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetDataType2, _>({ com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2(it, listener = i as? com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2.Listener) }) { v, d -> v.data = d },
            view<com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetDataType7, _>({ com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7(it) }) { v, d -> v.setData(d) },
            view<com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data, _>({ com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1(it, i as? com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1.Interaction) }) { v, d -> v.setData(d) },
            view<BaseVideoData, _>({ ZPlayerViewContainer(it) }) { v, d -> v.setData(d) },
            com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Renderer(i as? com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Snippet.Listener),
            view<com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData, _>({ TextView(it) }) { v, d -> v.text = listOfNotNull(d.title, d.subtitle).joinToString("\n") },
            view<com.application.zomato.loginConsent.LoginConsentViewModel.ConsentItem, _>({ TextView(it) }) { v, d -> v.text = d.title?.text },
            view<BaseViewPagerSnippetData, _>({ BaseViewPagerSnippet(it) }) { v, d -> v.setData(d) },
            view<ViewPagerSnippetHolder.Data, _>({ ViewPager(it) }) { v, d -> ViewPagerSnippetHolder.show(v, d) },
            view<ViewPagerType2Snippet.Data, _>({ ViewPagerType2Snippet(it) }) { v, d -> v.setData(d) },
            view<ToggleableSnippet.Data, _>({ ToggleableSnippet(it) }) { v, d ->
                v.isToggled = d.isToggled
                // The flag is stored through isToggled and then applied through setToggled, with
                // false as the second argument, on every bind.
                v.setToggled(d.isToggled, false)
            },
            view<ZCheckBoxType3Snippet.ZCheckBoxType3Data, _>({ ZCheckBoxType3Snippet(it, interaction = i as? ZCheckBoxType3Snippet.Interaction) }) { v, d -> v.setData(d) },
            holder<BGLayoutType3Data, _>({ HorizontalListOverlayViewHolder(FrameLayout(it.context), i as? HorizontalListOverlayViewHolder.Interaction) }) { h, d -> h.setBGLayoutData(d) },
            holder<BGLayoutType4Data, _>({ HorizontalListOverlayViewHolder(FrameLayout(it.context), i as? HorizontalListOverlayViewHolder.Interaction) }) { h, d -> h.setBGLayoutData(d) },
            holder<LinearTextViewHolder.Data, _>({ LinearTextViewHolder(LinearLayout(it.context), i as? LinearTextViewHolder.Listener) }) { h, d -> h.text = d.text },
            holder<SingleTagViewHolder.Data, _>({ SingleTagViewHolder(TextView(it.context), i as? SingleTagViewHolder.Listener) }) { h, d -> h.bind(d) },
            holder<TextSnippetViewHolder.Data, _>({ TextSnippetViewHolder(ZTextView(it.context), i as? TextSnippetViewHolder.Interaction) }) { h, d -> h.bind(d.text) },
            holder<ZTextViewHolder.Data, _>({ ZTextViewHolder(ZTextView(it.context), i as? ZTextViewHolder.Listener) }) { h, d -> h.bind(d.text) },
            holder<com.zomato.ui.lib.utils.rv.data.TitleRvData, _>({ com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH.create(it) }) { h, d -> h.title.text = d.titleData?.text },
            view<com.application.zomato.feedingindia.cartPage.view.ZDonationOptionsData, _>({ android.widget.RadioButton(it) }) { v, d ->
                v.text = d.postKey
                // The label comes from postKey and the checked state from isSelected. Both are
                // assigned on every bind, so a reused row shows this item's values.
                v.isChecked = d.isSelected
            },
            view<com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox, _>({ android.widget.CheckBox(it) }) { v, d -> v.isChecked = d.isSelected == true },
        )
    }

    /**
     * Builds a renderer for rows that are a single view. make receives the parent's context, and
     * its view is wrapped in a SnippetHolder. bind is handed that holder's view together with the
     * item. The reified T supplies the item class the renderer is built for, and V is inferred
     * from make, which is why each call site names T and writes _ for V. Both lambdas are noinline
     * because they are stored in the renderer rather than run inside this inline function.
     */
    private inline fun <reified T : UniversalRvData, V : View> view(noinline make: (Context) -> V, noinline bind: (V, T) -> Unit): BaseViewRenderer<T> =
        SnippetViewRenderer(T::class.java, { SnippetHolder(make(it.context)) }, { h, d -> bind(h.view, d) })

    /**
     * Like view, but for rows that have their own view holder class: make gets the parent itself,
     * and its holder is used as it is. SnippetViewRenderer casts the holder to H without a check,
     * so make must return the holder type that bind expects. The timeline type-3 entry names H as
     * SnippetHolder<TimelineType3> so that h.view is typed.
     */
    private inline fun <reified T : UniversalRvData, H : RecyclerView.ViewHolder> holder(noinline make: (ViewGroup) -> H, noinline bind: (H, T) -> Unit): BaseViewRenderer<T> =
        SnippetViewRenderer(T::class.java, make, bind)

    /** A crystal type-2 row: its title, and its left image and right button, whose taps go to its [CrystalSnippetType2ViewHolder]. */
    private class CrystalType2Row(context: Context, listener: CrystalSnippetType2ViewHolder.Listener?) : RecyclerView.ViewHolder(LinearLayout(context)) {
        // The snippet object the row works through. It receives the listener cast from the
        // screen's object and lives as long as the row.
        val snippet = CrystalSnippetType2ViewHolder(listener)
        // The title, image and button are added to the LinearLayout in declaration order, so they
        // sit at indices 0, 1 and 2.
        val title = TextView(context).also { (itemView as LinearLayout).addView(it) }
        // A plain View handed to bindLeftImage on every bind.
        val leftImage = View(context).also { (itemView as LinearLayout).addView(it) }
        // A plain View wired once, in init, through bindRightButton.
        val rightButton = View(context).also { (itemView as LinearLayout).addView(it) }

        // Kotlin runs property initializers and init blocks in source order, so this block must
        // stay below the properties it reads. The right button is bound once per created row, not
        // on each bind.
        init {
            snippet.bindRightButton(rightButton)
        }

        // Called by get's crystal type-2 entry on every bind of the row.
        fun bind(data: CrystalSnippetDataType2) {
            // The data is set on the snippet first, so the two bind calls below run with this item
            // already on it.
            snippet.data = data
            // A missing title sets the text to null.
            title.text = data.title?.text
            // The left image and then the whole row are bound through the snippet on every bind.
            // The right button, by contrast, was bound only once, in init.
            snippet.bindLeftImage(leftImage)
            snippet.bindSnippet(itemView)
        }
    }

    /** Rails of a screen that hears none of their taps. */
    private object NoInfoRailInteraction : InfoRailType4View.Interaction {
        /**
         * Does nothing. get passes this object to InfoRailType4View when the screen's object does
         * not implement its interaction, so the view is always given a non-null interaction.
         */
        override fun onInfoRailType4Clicked(action: ActionItemData) {}
    }

    /** Timelines of a screen that hears none of their footers' taps. */
    private object NoTimelineListener : TimelineType2VH.Listener {
        /**
         * Does nothing. get passes this object to TimelineType2VH when the screen's object is not
         * its listener, so the holder is always given a non-null listener.
         */
        override fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?) {}
    }
}
