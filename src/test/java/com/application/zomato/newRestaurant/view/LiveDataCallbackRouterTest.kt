/*
 * Checks how screens react when values are posted to their LiveData fields. Each test sets up a
 * fragment or activity under Robolectric, posts a value, and reads the outcome from shadows, view
 * state or callbacks. Fragments go into a plain AppCompatActivity host through add(), which
 * commits synchronously. Timed behaviour is checked by advancing the main looper by exact amounts,
 * so delayed tasks run only when the test allows. The dine suborder test also relies on a page
 * served by a local server.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ActionStripView
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetType7
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveDataCallbackRouterTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh host activity.
     */
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * commitNow attaches the fragment and creates its views before returning, so fields read right
     * after add() are ready.
     */
    private fun <T : Fragment> add(fragment: T): T {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * A bare list item with no fields, enough for counting adapter rows.
     */
    private class Row : UniversalRvData

    @Test
    fun homeLoginEventOpensTheLoginFromHome() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Posting even null fires the observer, which starts the login screen tagged with source
        // HomePage.
        activity.loginRequiredLD.value = null
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("HomePage", started.getStringExtra("source"))
    }

    @Test
    fun profileOpensTheEditorWithoutAUrlElseTheUrl() {
        val fragment = add(ProfileFragment())
        fragment.openProfileLD.value = Unit
        assertEquals(EditProfileActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        fragment.profileViewModel!!.headerViewModel.profileUrl = "https://example.com/u/1"
        // Once the header holds a profile url, the same event opens that url instead of the
        // editor.
        fragment.openProfileLD.value = Unit
        assertEquals("https://example.com/u/1", shadowOf(host).nextStartedActivity.dataString)
    }

    @Test
    fun tipPaidClosesTheSheetASecondLater() {
        val sheet = TipsCartBottomSheet()
        sheet.show(host.supportFragmentManager, "tips")
        idle()
        sheet.tipPaidLD.value = Unit
        // The sheet's dismissal waits 1000 ms: at 999 ms it is still found by its tag, and one
        // more millisecond removes it.
        shadowOf(Looper.getMainLooper()).idleFor(999, TimeUnit.MILLISECONDS)
        assertSame(sheet, host.supportFragmentManager.findFragmentByTag("tips"))
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS)
        assertNull(host.supportFragmentManager.findFragmentByTag("tips"))
    }

    @Test
    fun promoStartsTheAskedScreenForItsResult() {
        val activity = Robolectric.buildActivity(PromoActivity::class.java).setup().get()
        // The pair's intent and request code are passed unchanged to startActivityForResult.
        activity.startActivityForResultLD.value = Pair(Intent("pick"), 7)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("pick", started.intent.action)
        assertEquals(7, started.requestCode)
    }

    @Test
    fun dineSuborderModelAppliesOnlyTheFlaggedParts() {
        // The menu shows the sub-order cart, which loads its page.
        com.application.zomato.app.serveApi("""{"updateNitroOverlay":true,"nitroOverlayData":{"overlayType":1},"updateRvItems":true,"rvItems":[{"type":"dine_user_item_snippet","snippetData":{"isEnabled":false,"clickAction":{"type":"alert","data":{"title":"Oops"}}}}]}""")
        // The served page flags its overlay and items and holds one disabled diner item whose
        // click action is an alert; the sub-order cart opened below loads it.
        val menu = Robolectric.buildActivity(com.library.zomato.ordering.menucart.views.MenuCartActivity::class.java).setup().get()
        menu.openDineSuborderCartLD.value = Unit
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = menu.supportFragmentManager.findFragmentByTag("DineSuborderCartFragment") as DineSuborderCartFragment
        // Waits until the served page has been applied, which leaves the bottom container hidden.
        com.application.zomato.app.awaitMain { fragment.bottomContainer.visibility == View.GONE }
        // A diner's served alert action shows the alert.
        fragment.rv.layout(0, 0, 100, 100)
        fragment.rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A disabled item's tap still runs its alert action.
        assertTrue(fragment.errorDialog!!.isShowing)
        val button = DineSuborderCartPageModel.CartButtonData(infoTextData = TextData("Pay later"))
        // Only the parts whose update flag is set are applied; here those are the items and the
        // bottom button.
        fragment.pageModelLD.value = DineSuborderCartPageModel(
            updateRvItems = true, rvItems = listOf(Row()),
            updateBottomButton = true, bottomButtonData = DineSuborderCartPageModel.BottomButtonData(button),
        )
        assertEquals(1, fragment.adapter.items.size)
        assertSame(button, fragment.bottomButton.cartButtonData)
        assertEquals(View.VISIBLE, fragment.bottomContainer.visibility)
        // With a bottom button shown, the cart button container takes the size_100 dimension as
        // its height.
        assertEquals(host.resources.getDimensionPixelSize(R.dimen.size_100), fragment.cartButtonContainer.layoutParams.height)
        // A model that flags only the banner leaves items and button alone. The 400 ms lets its
        // change finish, which rounds the button's top corners and hides the banner.
        fragment.pageModelLD.value = DineSuborderCartPageModel(updateCartButtonBanner = true)
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS)
        assertTrue(fragment.bottomButton.isTopCornersRounded)
        assertEquals(View.GONE, fragment.cartButtonBannerContainer.visibility)
    }

    @Test
    fun actionStripItemUpdateRebindsTheButtonAndItsClick() {
        val fragment = add(DineTableReviewFragment())
        val strip = fragment.actionStripView!!
        val button = ZV2ImageTextSnippetType7(host).also { strip.addView(it) }
        val clicked = ArrayList<Pair<Int, ZV2ImageTextSnippetDataType7>>()
        strip.interaction = object : ActionStripView.Interaction {
            override fun onActionStripItemClicked(index: Int, data: ZV2ImageTextSnippetDataType7) { clicked.add(index to data) }
        }
        val data = ZV2ImageTextSnippetDataType7(TextData("Call waiter"))
        // Index 0 rebinds the strip's first child. Index 3 has no child, so that update changes
        // neither the title nor the click data.
        fragment.actionStripItemLD.value = Pair(0, data)
        fragment.actionStripItemLD.value = Pair(3, ZV2ImageTextSnippetDataType7())
        button.performClick()
        assertEquals("Call waiter", button.titleView.text.toString())
        assertEquals(listOf(0 to data), clicked)
    }

    @Test
    fun cartActionSheetButtonKeepsItsListenerWithoutAnAction() {
        val sheet = CartActionBottomSheet()
        sheet.show(host.supportFragmentManager, null)
        idle()
        sheet.bottomButtonLD.value = ButtonData(text = "Go", clickAction = ActionItemData("deeplink", "https://example.com/go"))
        // The second data has no click action, so the button keeps its earlier listener: the tap
        // still opens the first target while the text updates.
        sheet.bottomButtonLD.value = ButtonData(text = "Again")
        sheet.bottomButton.performClick()
        assertEquals("Again", sheet.bottomButton.text.toString())
        assertEquals("https://example.com/go", shadowOf(host).nextStartedActivity.dataString)
    }

    @Test
    fun crystalRefreshRunsAtOnceAndCancelsTheDelayedOne() {
        val impl = CrystalFragmentV2VMImpl("tab")
        var refreshes = 0
        impl.refreshEvent.observeForever { refreshes++ }
        // With the delay on, refreshPage only schedules the refresh. An immediate call then fires
        // once and cancels the scheduled one, so advancing by refreshDelay adds nothing.
        impl.shouldDelayRefresh = true
        impl.refreshPage(false, null)
        assertEquals(0, refreshes)
        impl.shouldDelayRefresh = false
        impl.refreshPage(false, null)
        assertEquals(1, refreshes)
        shadowOf(Looper.getMainLooper()).idleFor(impl.refreshDelay, TimeUnit.MILLISECONDS)
        assertEquals(1, refreshes)
    }

    @Test
    fun zpayHeaderBindsExpandedTextsAndCollapsedIcons() {
        val fragment = add(ZPayDiningStatusFragment())
        fragment.viewModel!!.setPageHeader(
            ZPayDiningStatusPageHeader(
                expandedHeader = ZPayDiningStatusPageHeader.ExpandedHeader(titleData = TextData("Paid")),
                collapsedHeader = ZPayDiningStatusPageHeader.CollapsedHeader(icons = listOf(IconData("a"), IconData("b"))),
            )
        )
        // The second header has no expanded part, so the expanded container hides and the icons
        // are replaced by its single one. The shimmer is gone once a header is set.
        fragment.viewModel!!.setPageHeader(ZPayDiningStatusPageHeader(collapsedHeader = ZPayDiningStatusPageHeader.CollapsedHeader(icons = listOf(IconData("c")))))
        assertEquals(View.GONE, fragment.expandedHeaderContainer!!.visibility)
        assertEquals(1, fragment.collapsedIconsContainer!!.childCount)
        assertEquals(View.GONE, fragment.shimmerView!!.visibility)
    }
}
