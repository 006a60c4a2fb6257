/*
 * Holds homeList and rowView, the helpers the home tests share, plus four tests of the snippet
 * renderer registry. The first builds a default row for every registered type and checks that each
 * gets the view type equal to its place in the registry. The second advances the main looper clock
 * to run the delayed and posted steps of pagers, carousels, pressed states, a dropdown and video
 * controls. The third checks that buttons start their activities and which taps reach the tracking
 * dispatcher. The fourth binds rows through a bare adapter whose Screen listener records each
 * callback.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.atom.ZTvSwitchWithEndTextView
import com.zomato.ui.lib.molecules.ClickableItemView
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetType10
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenTipCartAction
import com.zomato.ui.lib.organisms.snippets.crystal.data.RiderTipSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.generic.RiderTipSnippet
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalType5View
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4View
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8ViewHolder
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardType2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipSnippet
import com.zomato.ui.lib.organisms.snippets.tooltipsnippets.TooltipSnippetType4
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ZV3ImageTextSnippetType35
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.LinearTextViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetDataType2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.ImageTextV2Type67Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardV2Type15Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.ResCardV2Type15Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.ImageTitleWithGradientData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZPlayerViewContainer
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Starts the app's home and shows [rows] in its tab's list, as a page load does; the list, laid out under the header of a 700 px tab. */
fun homeList(vararg rows: UniversalRvData): RecyclerView {
    // setup() drives the activity through creation to a resumed, visible state, so the home
    // fragment exists before it is looked up.
    val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    // Fails with a cast error if the home container holds anything other than a TabsFragment.
    val tabs = home.supportFragmentManager.findFragmentById(R.id.home_container) as TabsFragment
    // The height is set before the rows load, so the next layout pass fits the list within it.
    tabs.requireView().layoutParams.height = 700
    tabs.reloadTabs(rows.toList())
    // Runs the posted load and layout, so view holders exist when rowView asks for them.
    ShadowLooper.idleMainLooper()
    // Throws if the fragment has no list.
    return tabs.recyclerView!!
}

/** The view [list] shows for its row at [position]. */
fun rowView(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

@RunWith(RobolectricTestRunner::class)
class UiKitRenderersTest {

    /**
     * Advances the main looper clock by ms and runs everything due by then; the clock is shared,
     * so successive calls add up.
     */
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Test
    fun everyUiKitRowOnHomeIsDrawnByItsOwnSnippet() {
        // Lists the registry's types in order; index i is the view type the adapter must give that
        // type's row.
        val types = UiKitRenderers.get().map { it.type }
        // Uses a no-argument constructor where one exists, and otherwise has Gson build the
        // instance from an empty JSON object.
        val rows = types.map { type ->
            runCatching { type.getDeclaredConstructor().newInstance() }.getOrElse { Gson().fromJson("{}", type) } as UniversalRvData
        }
        val list = homeList(*rows.toTypedArray())
        val adapter = list.adapter!!
        // Holders are created and bound by hand, not through layout, so rows beyond the visible
        // 700 px are checked too.
        rows.indices.forEach { i ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
            // The type name is the failure message, so if the third registered type's row came
            // back as view type 5, the failure would name that type.
            assertEquals(types[i].name, i, holder.itemViewType)
        }
    }

    @Test
    fun homeSnippetsRunTheirPostedSteps() {
        // Two pages that turn every 100 ms.
        val pagerRow = ViewPagerSnippetHolder.Data(listOf("a", "b"), 100L)
        val list = homeList(
            ResCardV2Type15Data(), MultiCarouselView.Data(listOf("a", "b")), DropdownSnippet.Data(listOf("veg")),
            ImageTextV2Type67Snippet.Data(), BaseVideoData("https://video.test/v.mp4"), pagerRow,
            com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData(shouldAddRippleEffect = true),
        )
        // Destructures the first five row views; the pager row is fetched separately, since
        // Kotlin's List destructuring stops at five components.
        val (card, carousel, dropdown, pressed, video) = (0..4).map { rowView(list, it) }
        val pager = rowView(list, 5)
        // A tapped list-action row ripples, pressed, and the ripple comes to rest on the next frame.
        val action = rowView(list, 6).apply { performClick() }
        // The foreground must be a RippleDrawable for this cast; its state set is read once right
        // after the tap and again after idle(0).
        val ripple = action.foreground as android.graphics.drawable.RippleDrawable
        assertTrue(android.R.attr.state_pressed in ripple.state)
        (card as ResCardV2Type15Snippet).carouselItem.performClick()
        pressed.performClick()
        (dropdown as DropdownSnippet).header.performClick()
        // idle(0) runs only tasks already due, without moving the clock, and that is enough for
        // the steps posted by the three taps above.
        idle(0)
        assertTrue(card.carouselItem.isPressed)
        assertTrue(pressed.isPressed)
        // The dropdown header tap puts focus in its search field.
        assertTrue(dropdown.searchView.textInputLayout!!.editText!!.hasFocus())
        // One chip for the single "veg" option.
        assertEquals(1, dropdown.chipsContainer!!.childCount)
        assertEquals(0, ripple.state.size)

        val controls = (video as ZPlayerViewContainer).controls
        // The controls are visible here, before the clock has moved; the same view is checked
        // again once over 3 s have passed.
        assertEquals(View.VISIBLE, controls.visibility)
        // the pages turn every interval, back to the first after the last
        val pages = (1..3).map { idle(100); (pager as ViewPager).currentItem }
        assertEquals(listOf(1, 0, 1), pages)
        // The clock has already moved 300 ms; this adds one full carousel interval, after which
        // the carousel shows page 1.
        idle(MultiCarouselView.AUTO_SCROLL_INTERVAL)
        assertEquals(1, (carousel as MultiCarouselView).viewPager.currentItem)
        // After 3000 ms more the controls view is gone, and the view model's flag agrees with it.
        idle(3000)
        assertEquals(View.GONE, controls.visibility)
        assertFalse((video.videoViewModel as VideoAllControlsType1VM).controlsVisible)
    }

    @Test
    fun resCardTimelineAndOrderButtonsReachTheScreen() {
        // The link is the deeplink's data, so each started activity shows which button opened it.
        fun open(link: String) = ActionItemData("deeplink", link)
        val list = homeList(
            ZV2ResCardType13Data(listOf(ZV2ResCardType13Data.BottomItem(ButtonData("Book", open("book")))), rightImageTitle = ImageTitleWithGradientData("Menu", open("menu"))),
            TimelineData("Ring the bell", ButtonData("Call", open("call"))),
            OrderHistorySnippetDataType2(OrderHistorySnippetDataType2.BottomContainer(ButtonData("Feedback", open("feedback"))), OrderHistorySnippetDataType2.TopContainer(ButtonData("Reorder", open("reorder"))),
                AddBottomViewActionData(AddBottomViewActionData.FlipButton(ButtonData("Rated", open("flip"))), ButtonData("Rate", open("rate")))),
            HeaderSnippetDataType6(button = ButtonData("All", open("all"))), ZV3ImageTextSnippetType35.Data(ButtonData("Go", open("go"))),
            TooltipDataType4("Hi", ButtonData("Got it", open("tip"))),
            RiderTipSnippetData(ButtonData(clickAction = ActionItemData(actionData = OpenTipCartAction(2)))),
            com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36(description = com.zomato.ui.atomiclib.data.text.TextData("Spicy")),
            com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19(com.zomato.ui.atomiclib.data.text.TextData("Soup")),
        )
        // Counts every trackClick during the ten taps below.
        var tracked = 0
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) { tracked++ }
            }
            override fun logException(e: Throwable) {}
        }
        // Only the first three rows are destructured; the later rows are fetched where they are
        // tapped.
        val (card, step, order) = (0..2).map { rowView(list, it) }
        // the home's tab hears the taps and carries out each button's action (the last opened comes first)
        (card as ZV2ResCardType13).bottomButton.performClick()
        // The right image title opens "menu" on its own, apart from the bottom button's "book".
        card.rightImageTitle.performClick()
        (step as TimelineType3).rightButton.performClick()
        // a past order's top-right and feedback buttons, its added bottom view's button and flip button: each tracked once
        (order as ViewGroup).getChildAt(1).performClick()
        order.getChildAt(0).performClick()
        order.getChildAt(2).performClick()
        order.getChildAt(3).performClick()
        // a type-6 header's bottom button, a v3 type-35 snippet's button and a type-4 tooltip's bottom button
        (rowView(list, 3) as HeaderSnippetType6).bottomContainerButton.performClick()
        (rowView(list, 4) as ZV3ImageTextSnippetType35).button.performClick()
        (rowView(list, 5) as TooltipSnippetType4).bottomButton.performClick()
        // Cleared before asserting, so a failure below does not leave the counter in place for
        // other tests.
        AtomicLibInit.provider = null
        // Ten taps and four tracked: the card, timeline, header, type-35 and tooltip taps send
        // nothing to trackClick.
        assertEquals(4, tracked)
        val home = shadowOf(list.context as android.app.Activity)
        // "tip" comes from the last tap, on the tooltip, and "book" from the first, on the card's
        // bottom button.
        assertEquals(listOf("tip", "go", "all", "flip", "rate", "feedback", "reorder", "call", "menu", "book"), (0..9).map { home.nextStartedActivity.dataString })
        // the tip button and a tapped description reach the home as its actions; a type-19 row shows its title once laid out
        val homeActions = (list.context as HomeActivity).getHomeViewModel().clickActionLiveData
        (rowView(list, 6) as RiderTipSnippet).bottomButton.performClick()
        // The flag 2 given to OpenTipCartAction comes back unchanged on the posted action.
        assertEquals(2, (homeActions.value!!.actionData as OpenTipCartAction).defaultTipFlag)
        (rowView(list, 7) as com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetType36).descriptionView.performClick()
        // The posted value is the type-36 row data itself, so the description text is read from
        // it.
        assertEquals("Spicy", (homeActions.value!!.actionData as com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36).description?.text)
        ShadowLooper.idleMainLooper()
        assertEquals("Soup", (rowView(list, 8) as com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19).titleView.text.toString())
    }

    /** A screen that hears its snippets' taps. */
    private class Screen(val heard: MutableList<Any?>) : AccordionSnippetType10.Listener, CrystalType5View.ClickListener, ImageTextSnippetType28.Listener,
        V2ImageTextSnippetType37.Listener, V2RestaurantCardType2.ParentViewInteraction, TextSnippetType6.Listener, TimelineType2VH.Listener,
        TooltipSnippet.Listener, LinearTextViewHolder.Listener, CrystalSnippetType2ViewHolder.Listener, CarouselGalleryViewHolder.GalleryListener,
        V2RestaurantCardType8ViewHolder.Listener, SingleTagViewHolder.Listener, ZTvSwitchWithEndTextView.Interaction, ClickableItemView.Interaction,
        AccordionSnippetType8View.Interaction, InfoRailType4View.Interaction,
        com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionView.Interaction {
        /**
         * Most callbacks append the action type they receive, so heard reads back the labels set
         * on the rows.
         */
        override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData) { heard += data.clickAction?.actionType }
        override fun onIconClicked(clickAction: ActionItemData?) { heard += clickAction?.actionType }
        override fun onType28ItemClicked(data: ImageTextSnippetType28.Data?) { heard += data?.clickAction?.actionType }
        override fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?) { heard += clickAction?.actionType }
        /**
         * This callback receives no data, so a fixed label stands in for the tap.
         */
        override fun onRestaurantCardClicked() { heard += "card2" }
        override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) { heard += data.clickAction?.actionType }
        override fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?) { heard += clickAction?.actionType }
        override fun onTooltipActionClicked(clickAction: ActionItemData?) { heard += clickAction?.actionType }
        /**
         * Appends the text passed in, which is the row's "line".
         */
        override fun onTextClicked(layout: LinearLayout, text: String?) { heard += text }
        override fun onSnippetClicked(data: CrystalSnippetDataType2?) { heard += "crystal2" }
        /**
         * The left image reports apart from the body tap, under its own label.
         */
        override fun onLeftImageClicked(data: CrystalSnippetDataType2?) { heard += "left" }
        override fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData?) { heard += clickAction?.actionType }
        /**
         * Records the tapped item's image URL, which is "pic" here.
         */
        override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) { heard += item.imageData?.url }
        override fun onV2ResCardType8StoryOpenClicked(action: ActionItemData?) { heard += action?.actionType }
        override fun onSingleTagItemClicked(action: ActionItemData) { heard += action.actionType }
        override fun onRightTextTapped(clickAction: ActionItemData) { heard += clickAction.actionType }
        /**
         * Records the item's title, "item".
         */
        override fun onItemClicked(data: ClickableItemView.ClickableItemData?) { heard += data?.title }
        /**
         * Records the expanded flag itself, which appears as true in the expected list.
         */
        override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) { heard += isExpanded }
        /**
         * Appends nothing, so taps routed here never show in heard.
         */
        override fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?) {}
        /**
         * Appends nothing either; the rail shows up only through its right-icon callback.
         */
        override fun onInfoRailType4Clicked(action: ActionItemData) {}
        override fun onInfoRailType4RightIconClicked(action: ActionItemData?) { heard += action?.actionType }
        /**
         * Records the top-right button's action type, "edit".
         */
        override fun onTopRightButtonClicked(data: com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData?, clickAction: ActionItemData?) { heard += clickAction?.actionType }
    }

    @Test
    fun snippetTapsReachTheScreensInteraction() {
        val heard = ArrayList<Any?>()
        // Actions carry only a type, which is all Screen records.
        fun a(type: String) = ActionItemData(type)
        val rows = listOf(
            AccordionSnippetType10.Data(listOf(AccordionSnippetDataType10ExpandedContainerItemData(clickAction = a("acc10")))),
            CrystalType5View.Data(a("crystal5"), listOf(IconData())),
            ImageTextSnippetType28.Data(a("it28")),
            V2ImageTextSnippetDataType37(rightButton = ButtonData("Go", a("v2t37"))),
            V2RestaurantCardType2.Data(),
            TextSnippetType6.Data(listOf(TextSnippetType10Data(clickAction = a("text10")))),
            TimelineType2VH.Data(FooterContainer(IconData(clickAction = a("footer")))),
            TooltipSnippet.Data(items = listOf(RadioButtonItems("r", "Tip", ActionItemData(actionData = ButtonData(clickAction = a("tip")))))),
            LinearTextViewHolder.Data("line"),
            CrystalSnippetDataType2(),
            ZCarouselGalleryRvData(listOf(ZCarouselGalleryRvDataItem(ImageData("pic")))),
            V2RestaurantCardDataType8(ImageData(clickAction = a("story"))),
            SingleTagViewHolder.Data("Tag", a("tag")),
            ZTvSwitchWithEndTextView.Data(listOf(TabRendererData("Tab", ButtonData("End", a("end"))))),
            ClickableItemView.ClickableItemData("item"),
            AccordionSnippetType8View.Data(AccordionSnippetType8View.ExpandCollapseConfig()),
            InfoRailType4Data(rightIcon = IconData(clickAction = a("rail"))),
            com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData(topRightButton = ButtonData("Edit", a("edit"))),
        )
        // The adapter is built from the registry with Screen as listener, outside the home, so
        // taps go to Screen rather than the home view model.
        val adapter = UniversalAdapter(UiKitRenderers.get(Screen(heard)))
        adapter.setData(rows)
        // A bare parent is enough, since holders are created and bound by hand with no layout
        // pass.
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Gives one bound item view per row, at the same index as in rows.
        val views = rows.indices.map { adapter.createViewHolder(parent, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView }
        // Clicks the i-th direct child of the group.
        fun ViewGroup.tap(i: Int) = getChildAt(i).performClick()
        (views[0] as ViewGroup).tap(0)
        (views[1] as CrystalType5View).contentView.tap(0)
        // The type-28 row is tapped as a whole.
        views[2].performClick()
        (views[3] as V2ImageTextSnippetType37).rightButton.performClick()
        // The type-2 restaurant card reports "card2" through its no-argument callback.
        views[4].performClick()
        (views[5] as ViewGroup).tap(0)
        (views[6] as ViewGroup).tap(0)
        (views[7] as TooltipSnippet).choices.tap(0)
        (views[7] as TooltipSnippet).actionButton.performClick()
        // The linear text row reports its text "line".
        views[8].performClick()
        (views[9] as ViewGroup).tap(1)
        // On the crystal type-2 row, child 1 yields "left" and the whole row yields "crystal2", in
        // that order.
        views[9].performClick()
        (views[10] as ViewGroup).tap(0)
        (views[11] as ViewGroup).tap(0)
        // The tag row reports its action type "tag".
        views[12].performClick()
        (views[13] as ZTvSwitchWithEndTextView).endTextView.performClick()
        // The clickable item reports its title "item".
        views[14].performClick()
        (views[15] as AccordionSnippetType8View).iconView.performClick()
        (views[16] as InfoRailType4View).rightIcon.performClick()
        (views[17] as com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionView).topRightButton.performClick()
        // Nineteen entries from eighteen rows: the tooltip's choice tap and action tap together
        // add one "tip", while the crystal type-2 row adds two entries.
        assertEquals(listOf("acc10", "crystal5", "it28", "v2t37", "card2", "text10", "footer", "tip", "line", "left", "crystal2", "pic", "story", "tag", "end", "item", true, "rail", "edit"), heard)
        // The accordion icon tap also expands it, showing its content view.
        assertEquals(View.VISIBLE, (views[15] as AccordionSnippetType8View).contentView.visibility)
    }
}
