/*
 * Drives three screens under Robolectric and checks what one tap does on each. A row of the about
 * screen starts the web view with its own URL and title. A tap in a failed chat bubble's options
 * dialog removes that bubble, clears the selection and closes the dialog. A restaurant page's
 * action button records a click event and starts its link. Each test builds its own activity; the
 * third swaps the static AtomicLibInit provider for a recorder and clears it at the end.
 */
package com.application.zomato.activities

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.V14ResPageHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiActionClickListenerTest {

    @Test
    fun aboutUsRowOpensItsPageInTheWebView() {
        // The link repeats title and url, and tapping the second row (child 1) must open the
        // second pair, Terms, so the rows take the repeated parameters in their order.
        val activity = com.application.zomato.app.openLink<AboutUsActivity>("zomato://about?title=About&url=https://site.example/about&title=Terms&url=https://site.example/terms")
        (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // nextStartedActivity takes the recorded intent off the shadow's queue, so each start can
        // be read only once.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://site.example/terms", started.getStringExtra(WebViewActivity.URL))
        assertEquals("Terms", started.getStringExtra(WebViewActivity.TITLE))
    }

    @Test
    fun deletingAFailedMessageRemovesItAndClosesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ChatMainWindowFragment()
        // commitNow attaches the fragment before returning, so activityViewModel can be used on
        // the next lines; no container view is needed for that.
        activity.supportFragmentManager.beginTransaction().add(fragment, "chat").commitNow()
        val failed = BaseBubbleData("m2")
        // Two bubbles are added so the check can show that only the failed m2 goes while m1 stays.
        fragment.activityViewModel!!.addMessage(BaseBubbleData("m1"))
        fragment.activityViewModel!!.addMessage(failed)
        val dialog = fragment.showFailedMessageOptions(failed)
        // The first child of the dialog's content view is the option tapped; the asserts below
        // expect it to delete the bubble, reset selectedBubble and dismiss the dialog.
        dialog.findViewById<View>(android.R.id.content).let { (it as ViewGroup).getChildAt(0).performClick() }
        assertEquals(listOf("m1"), fragment.activityViewModel!!.messages.value!!.map { it.messageId })
        assertNull(fragment.selectedBubble)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun resPageActionButtonTellsTheListenerThenTracksTheTap() {
        val events = ArrayList<String>()
        // Each tracked click is recorded as its event type plus the first tracking table name;
        // with the button below that gives "tap res_page".
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    events += "$eventType ${trackingData?.trackingDataList?.first()?.tableName}"
                }
            }
            override fun logException(e: Throwable) {}
        }
        val action = ActionItemData("deeplink", "zomato://book")
        // The button reaches the page as an intent extra under ARG_ACTION_BUTTON and carries one
        // TrackingData, so first() in the recorder has an element to return.
        val intent = android.content.Intent().putExtra(com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantFragment.ARG_ACTION_BUTTON, ButtonData("Book", action, listOf(TrackingData("res_page"))))
        val page = Robolectric.buildActivity(com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity::class.java, intent).setup().get()
        // single() fails the test unless exactly one V14ResPageHolder is among the fragment's row
        // holders.
        page.restaurantFragment!!.rowHolders.filterIsInstance<V14ResPageHolder>().single().itemView.performClick()
        // Appended after performClick returns, so the expected order holds only if tracking ran
        // synchronously inside the click.
        events += "action " + shadowOf(page).nextStartedActivity.dataString
        assertEquals(listOf("tap res_page", "action zomato://book"), events)
        // Resets the static provider so later tests in the same process don't record into this
        // list.
        AtomicLibInit.provider = null
    }
}
