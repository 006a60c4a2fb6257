/*
 * Runs the home activity against a MockWebServer and checks what it does with a served home
 * payload, with a failed load, with the cached icons preference and with the notification prompt's
 * lottie tap. loadHome registers the server's base URL with RetrofitHelper before building the
 * activity, checks the single home request, then polls the view model's home resource until it
 * leaves LOADING, sleeping and draining the main looper because the response is handled off the
 * main thread. started idles the looper before reading the next started intent, so actions posted
 * by a click have already been launched. The large success test reads each part of the payload
 * back through the screen.
 */
package com.application.zomato.tabbed.home

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.notifications.permission.NotificationPermissionHelper
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A short name for the bottom bar's tab view class, so the badge check stays readable.
 */
private typealias HomeTabItem = com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar.TabItemView

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * JSON for a deeplink action with the given URL, spliced into the served payloads.
     */
    private fun link(url: String) = """{"type":"deeplink","data":"$url"}"""

    /** Starts the home against [response] and waits until its load has ended. */
    private fun loadHome(response: MockResponse): Pair<HomeActivity, MockWebServer> {
        val server = MockWebServer().apply { enqueue(response); start() }
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // takeRequest blocks until the home request arrives, so this also proves the activity
        // fetched the home during setup.
        assertEquals("/home?lang=en&app_version=5.1.7", server.takeRequest().path)
        // The five-second cap turns a response that never lands into a failed assertion instead of
        // a hang.
        val end = System.currentTimeMillis() + 5000
        while (home.getHomeViewModel().homeResourceLD.value?.status == Resource.Status.LOADING && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return home to server
    }

    /**
     * Returns null when no activity has been started since the last read, because reading consumes
     * the intent.
     */
    private fun started(home: HomeActivity): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(home).nextStartedActivity?.dataString
    }

    @Test
    fun loadedHomeFeedsTheTabAndItsButtonsImageAndMenuRunTheirActions() {
        // A stored count of 2 under Wallet_count is what adds the bullet to the Wallet row checked
        // in the side menu.
        BasePreferencesManager.putInt(2, "Wallet_count")
        val (home, server) = loadHome(MockResponse().setBody("""{"action":${link("zomato://welcome")},
            "search_header":{"toggle_action":${link("zomato://veg")}},"banner":{"text":"50% off","clickAction":${link("zomato://offers")}},
            "button":{"text":"Cart","clickAction":${link("zomato://cart")}},"header_image":{"click_action":${link("zomato://logo")}},
            "side_menu":{"side_bar":{"items":[{"text":"Orders"},{"text":"Wallet","clickAction":${link("zomato://wallet")}}]},"banner":{"click_action":${link("zomato://gold")}}},
            "location_pill":{"right_container":{"tooltip":{"tooltip_data":{"data":{"title":"Deliver here"}}}}},
            "results":[{"type":"v2_image_text_snippet_type_27","snippetData":{"actionItemData":{"type":"deeplink","data":{"url":"zomato://27"}}}},
            {"type":"unknown_snippet","snippetData":{}},{"type":null},{"type":"v2_image_text_snippet_type_14",
            "snippetData":{"rightActionClickAction":{"type":"open_generic_bottom_sheet","data":{"items":[{"type":"empty_snippet"}]}}}}],
            "bottom_tabs":[{"id":"delivery","badge":{"text":"New"}},{"id":"dining"}],"instant_cart":{"resID":"7"}}"""))
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single()
        assertEquals(View.GONE, home.getViewBinding().overlayRoot.visibility)
        assertEquals("zomato://welcome", started(home))
        // The served rows of known types fill the tab's list, their actions typed; the bottom tabs and the instant cart show.
        val list = tabs.recyclerView!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // Of the four served results, the unknown type and the null type are dropped, leaving the
        // type 27 and type 14 rows.
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("zomato://27", started(home))
        (list.findViewHolderForAdapterPosition(1)!!.itemView as com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ZV2ImageTextSnippetType14).rightAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(home.supportFragmentManager.findFragmentByTag("GenericBottomSheetV2"))
        // The first tab carries the "New" badge and the second has no badge, so its text reads as
        // null.
        assertEquals(listOf("New", null), (0..1).map { (home.getBottomNavigationBar().tabContainer.getChildAt(it) as HomeTabItem).itemData.badge?.text })
        // AeroBar.instance is shared, so the check only needs some entry with resID "7".
        assertTrue(com.zomato.android.zcommons.aerobar.AeroBar.instance.aeroBarDataList.any { it.resID == "7" })
        assertTrue(tabs.tooltipController!!.isShowing())
        assertNotNull(tabs.searchHeaderData!!.toggleAction)
        val root = tabs.requireView() as ViewGroup
        // The banner is found among the root's touchable views by its text "50% off".
        root.touchables.single { (it as? TextView)?.text == "50% off" }.performClick()
        assertEquals("zomato://offers", started(home))
        home.findViewById<View>(R.id.home_button).performClick()
        assertEquals("zomato://cart", started(home))
        home.findViewById<View>(R.id.home_header_image).performClick()
        assertEquals("zomato://logo", started(home))
        // The header's menu icon opens the side menu with the loaded rows; the second row's action goes through it.
        root.findViewById<View>(R.id.home_menu_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val drawer = home.supportFragmentManager.findFragmentByTag(HomeActivity.DRAWER_TAG) as DrawerFragment
        // A row with a stored count shows a badge.
        assertEquals(listOf("Orders", "Wallet •"), (0..1).map { (drawer.sideBarView!!.getChildAt(it) as TextView).text.toString() })
        drawer.sideBarView!!.getChildAt(1).performClick()
        assertEquals("zomato://wallet", started(home))
        drawer.bannerSnippet!!.performClick()
        assertEquals("zomato://gold", started(home))
        server.shutdown()
    }

    @Test
    fun failedHomeShowsTheErrorOverlayWhoseRetryLoadsAgain() {
        // A 500 reply ends the load in a non-loading state so loadHome returns; the overlay and
        // its nitroOverlay view are then visible.
        val (home, server) = loadHome(MockResponse().setResponseCode(500).setBody("{}"))
        assertEquals(View.VISIBLE, home.getViewBinding().overlayRoot.visibility)
        assertEquals(View.VISIBLE, home.getViewBinding().nitroOverlay.visibility)
        // A second reply is queued before the retry so the repeated request has an answer.
        server.enqueue(MockResponse().setBody("{}"))
        // The retry goes through the overlay data's refresh listener, and the resource turns
        // LOADING at once, before the reply arrives.
        home.overlayData.ncvRefreshClickListener!!.onClick(null)
        assertEquals(Resource.Status.LOADING, home.getHomeViewModel().homeResourceLD.value!!.status)
        assertEquals("/home?lang=en&app_version=5.1.7", server.takeRequest().path)
        server.shutdown()
    }

    @Test
    fun iconsCacheReadsPreferencesAndSurvivesBadJson() {
        val logged = ArrayList<Throwable>()
        // The provider is replaced so logged exceptions can be counted; this test needs no
        // dispatcher.
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher(): ActionDispatcher? = null
            override fun logException(e: Throwable) { logged.add(e) }
        }
        // With nothing stored under icons_cache the map is empty.
        assertTrue(IconsCacheMapInitializer().isEmpty())
        BasePreferencesManager.putString("icons_cache", """{"home":["a.png",null]}""")
        assertEquals("a.png", IconsCacheMapInitializer()["home"]!![0])
        BasePreferencesManager.putString("icons_cache", "{not json")
        // Malformed JSON gives an empty map and logs exactly one exception instead of throwing.
        assertTrue(IconsCacheMapInitializer().isEmpty())
        assertEquals(1, logged.size)
    }

    @Test
    fun permissionPageLottieTapIsTracked() {
        val sent = ArrayList<Pair<BaseTrackingData?, String>>()
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    sent.add(trackingData to eventType)
                }
            }
            override fun logException(e: Throwable) {}
        }
        val app = RuntimeEnvironment.getApplication()
        // With notifications disabled and onAppOpened called, home adds the permission prompt,
        // found by its class name tag.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        NotificationPermissionHelper.onAppOpened()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val prompt = home.supportFragmentManager.findFragmentByTag(NotificationPermissionsFragment::class.java.name) as NotificationPermissionsFragment
        prompt.lottieAnimationView!!.performClick()
        // The lottie tap must send exactly one trackClick with one tracking row, in
        // location_general_events, whose tap names include the lottie event.
        val row = sent.single().first!!.trackingDataList!!.single()
        assertEquals("tap", sent.single().second)
        assertEquals("location_general_events", row.tableName)
        assertTrue(row.eventNames!!.tap!!.contains("LocationLottieAnimationTapped"))
    }
}
