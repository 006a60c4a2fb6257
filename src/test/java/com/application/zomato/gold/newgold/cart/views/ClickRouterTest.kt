/*
 * Robolectric tests that tap views and check which interaction callback each tap reaches and with
 * what value. One test checks that the gold cart's bottom view, with no proceed action, sets both
 * cart state and proceed event to 300. Another records every callback value in a shared list, so
 * one final comparison checks both the values and their order, and checks that a credits row
 * without a popup adds nothing. The last builds the address row's options popup menu from its
 * actions list.
 */
package com.application.zomato.gold.newgold.cart.views

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.zomato.chatsdk.chatuikit.data.ActionableButtonWithSubtitle
import com.zomato.chatsdk.chatuikit.snippets.ClosingBannerViewType1
import com.zomato.chatsdk.views.ErrorStateBannerView
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.views.LocationSearchRvView
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingVH
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.TimelineItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8ItemView
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class ClickRouterTest {

    @Test
    fun goldCartBottomViewWithoutAnActionUpdatesTheCartThenProceeds() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragment = GoldCartFragment()
        fragment.show(activity.supportFragmentManager, "gold")
        ShadowLooper.idleMainLooper()
        val vm = fragment.getCartViewModel()
        fragment.binding!!.bottomView.performClick()
        // Without a served action, the click changes the cart state first and then emits the
        // proceed event, both with 300.
        assertEquals(300, vm.cartState)
        assertEquals(300, vm.proceedEvent.value)
    }

    @Test
    fun snippetTapsReachTheirInteractions() {
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each callback appends here in click order.
        val heard = ArrayList<Any?>()
        val button = ButtonData("Go", ActionItemData("open"))

        ClosingBannerViewType1(context).apply {
            interaction = object : ClosingBannerViewType1.Interaction {
                override fun onActionButtonClicked(button: ButtonData) { heard += button.text }
            }
            setData(ActionableButtonWithSubtitle(button))
        }.button.performClick()

        val banner = ErrorStateBannerView(context).apply { data = ErrorStateBannerView.ErrorStateBannerData("Oops") }
        banner.setInteraction(object : ErrorStateBannerView.Interaction {
            override fun onActionClicked(data: ErrorStateBannerView.ErrorStateBannerData?) { heard += data?.title }
        })
        banner.actionButton.performClick()

        CartCreditsVH(View(context), object : CartCreditsVH.Interaction {
            override fun onPopupObjectClicked(popupObject: Any) { heard += popupObject }
        }).apply { bind(CartCreditsData(popupObject = "popup")) }.itemView.performClick()
        // A credits row without a popup sends nothing.
        CartCreditsVH(View(context), object : CartCreditsVH.Interaction {
            // Appending "unexpected" would break the final list, so this row must not call back.
            override fun onPopupObjectClicked(popupObject: Any) { heard += "unexpected" }
        }).apply { bind(CartCreditsData()) }.itemView.performClick()

        RatingVH(View(context), object : RatingVH.Interaction {
            override fun onRatingInfoClicked(action: ActionItemData) { heard += action.actionType }
        }).apply { bind(ActionItemData("rating_info")) }.itemView.performClick()

        V3ImageTextSnippetType8ItemView(context).apply {
            setData(V3ImageTextSnippetType8ItemView.ItemData(button), object : V3ImageTextSnippetType8ItemView.Interaction {
                override fun onV3ImageTextSnippetType8ItemButtonClicked(button: ButtonData?) { heard += "v3:" + button?.text }
            })
        }.bottomButton.performClick()

        // A step that is not a button is handed on as null.
        val timeline = TimelineType1View(context).apply {
            interaction = object : TimelineType1View.Interaction {
                override fun onTimelineContainerButtonClicked(button: ButtonData?) { heard += "step:" + button?.text }
            }
            // The first step has a button and the second only text. The second click must report
            // null, giving "step:null".
            setItems(listOf(TimelineItem(button), TimelineItem("text")))
        }
        timeline.getChildAt(0).performClick()
        timeline.getChildAt(1).performClick()

        ZCheckBoxType3Snippet(context, interaction = object : ZCheckBoxType3Snippet.Interaction {
            // Only the subtitle icon is clicked, so this callback is left empty.
            override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) {}
            override fun onSubtitleIconClicked(actionItemData: ActionItemData) { heard += actionItemData.actionType }
        }).apply { setSubtitleIconAction(ActionItemData("subtitle_info")) }.subtitleIcon.performClick()

        assertEquals(listOf("Go", "Oops", "popup", "rating_info", "v3:Go", "step:Go", "step:null", "subtitle_info"), heard)
    }

    @Test
    fun addressOptionsMenuHasOneItemPerActionWithItsIndexAsId() {
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val row = LocationSearchRvView(context)
        // The null entry in the middle still gets a menu item, with a null title, and each item's
        // id is its list index: 0, 1, 2.
        row.setItem(LocationItemData().apply { actionsList = listOf(ButtonData("Edit"), null, ButtonData("Delete")) })
        assertEquals(View.VISIBLE, row.optionsIcon.visibility)
        row.optionsIcon.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals(3, menu.size())
        assertEquals("Edit", menu.findItem(0).title)
        assertNull(menu.findItem(1).title)
        assertEquals("Delete", menu.findItem(2).title)
    }
}
