/*
 * Follows a restaurant link through DeepLinkRouter into ResMenuCartActivity, opens its cart
 * fragment and closes it. It then checks that ClickDispatchListener, given a
 * LocationSearchFragment and an id, notifies both the fragment's listener and the search handler
 * that the host view provides. Both weak references are read on each click, and a null one only
 * skips its own callback.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.menucart.views.CartFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class ClickDispatchListenerTest {
    @Test
    fun restaurantLinkOpensThePageWhoseCartOpensOverTheMenuAndGoesBack() {
        val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://restaurant?res_id=7"))).setup().get()
        // The router starts its target from the main looper, so the looper is idled before the
        // started intent is read.
        ShadowLooper.idleMainLooper()
        val page = Robolectric.buildActivity(ResMenuCartActivity::class.java, shadowOf(router).nextStartedActivity).setup().get()
        // res_id from the link is parsed into the page's init model as the integer 7.
        assertEquals(7, page.initModel!!.resId)
        (page.binding!!.menuBottomContainer!!.root as ViewGroup).getChildAt(0).performClick()
        // The cart is added by a fragment transaction; executing it and idling lets it attach
        // before it is looked up by CART_TAG.
        page.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val cart = page.supportFragmentManager.findFragmentByTag(ResMenuCartActivity.CART_TAG) as CartFragment
        assertTrue(cart.viewModel != null)
        cart.closeButtonContainer.performClick()
        // Closing the cart finishes the page activity.
        assertTrue(page.isFinishing)
    }

    @Test
    fun searchPanelActionTellsItsListenerAndTheHostsSearchHandler() {
        val heard = ArrayList<String>()
        fun listener(name: String) = object : LocationSearchFragment.SearchListener {
            override fun onSearchQueryEntered(query: CharSequence?) {}
            override fun onActionClicked() { heard += name }
        }
        val handler = listener("host handler")
        // A dynamic proxy implements LocationSearchView: provideSearchHandler returns the handler
        // and every other method returns null.
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocationSearchFragment.LocationSearchView::class.java)) { _, method, _ ->
            if (method.name == "provideSearchHandler") handler else null
        } as LocationSearchFragment.LocationSearchView
        val fragment = LocationSearchFragment()
        fragment.listenerReference = WeakReference(listener("listener"))
        fragment.reference = WeakReference(host)
        ClickDispatchListener(fragment, 23).onClick(android.view.View(org.robolectric.RuntimeEnvironment.getApplication()))
        // Id 23 dispatches the action click, and the fragment's own listener is told before the
        // host's handler.
        assertEquals(listOf("listener", "host handler"), heard)
        // A cleared reference skips only its own call.
        fragment.listenerReference = null
        ClickDispatchListener(fragment, 23).onClick(android.view.View(org.robolectric.RuntimeEnvironment.getApplication()))
        assertEquals(listOf("listener", "host handler", "host handler"), heard)
    }
}
