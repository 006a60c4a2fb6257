/*
 * Robolectric tests that host screens in a plain AppCompatActivity and check work that is posted
 * or animated after layout. add() commits a fragment into the activity's content frame at once,
 * and idle(ms) moves the paused main looper's clock forward so that posts and animations due by
 * then run. Each test sets up state, moves the clock, then asserts on fields the fragments expose.
 * Preferences written earlier in a test are read later in the same test, as in the assisted-buying
 * replay.
 */
package androidx.camera.core

import android.os.Looper
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.android.zcommons.webview.ui.ZPLWebFragment
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.LoadState
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Y1Test {

    /**
     * JUnit makes a new instance of the class for each test, so every test gets its own freshly
     * set-up activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun <T : Fragment> add(fragment: T): T {
        // commitNow runs the transaction synchronously, so the fragment's view exists when add
        // returns and callers can use it at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * With the default of 0, idleFor runs only tasks that are already due. A larger value also
     * runs delayed posts and animation frames up to that many milliseconds ahead.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun assistedBuyingPlaysInFullOnceThenTheShortReplay() {
        // The same data object, with checksum "c1", is shown twice. The stored checksum decides
        // whether the second showing plays in full or as the short replay.
        val data = AssistedBuyingData(checksum = "c1", shouldCollapse = false)
        val first = add(ProPlanPageV2Fragment())
        first.showAssistedBuying(data)
        idle()
        assertTrue(first.assistedBuyingAnimationStarted)
        assertEquals(View.VISIBLE, first.assistedBuyingHelper!!.container.visibility)
        // Three seconds is enough time for the full expand animation to finish, so isExpanded and
        // the saved checksum can be checked afterwards.
        idle(3000)
        assertTrue(first.assistedBuyingHelper!!.isExpanded)
        assertEquals("c1", BasePreferencesManager.getString("zpro_assisted_buying_checksum", ""))

        // The second fragment starts after "c1" has been saved. Its description is expected to
        // open already at the expanded width rather than grow from zero.
        val again = add(ProPlanPageV2Fragment())
        again.showAssistedBuying(data)
        idle()
        val helper = again.assistedBuyingHelper!!
        assertEquals(helper.expandedWidth, helper.descriptionView.layoutParams.width)
    }

    @Test
    fun screensPostTheirLaidOutSteps() {
        val smartMenu = SmartMenuFragment()
        var ready = 0
        // The listener counts its calls, so the later check of 1 proves the ready step ran once
        // and not on every layout pass.
        smartMenu.smartMenuListener = object : SmartMenuFragment.SmartMenuListener { override fun onSmartMenuReady() { ready++ } }
        add(smartMenu)

        val customisation = add(MenuCustomizationFragment())
        // Asks for position 4. The assertion below expects this value to reach the view model's
        // live data only after the posted scroll step has run.
        customisation.scrollTo(MenuCustomizationFragment.ScrollTarget(4))

        val maps = add(DiningMapsFragment())
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        maps.floatingButton = View(activity).also { content.addView(it) }
        maps.topContainer = View(activity).also { content.addView(it) }
        // The bottom container starts 300 px below its resting place. After showBottomContainer
        // and 600 ms it is expected back at 0.
        maps.bottomContainer = View(activity).apply { translationY = 300f }.also { content.addView(it) }
        maps.showBottomContainer()
        idle(600)
        assertEquals(1, ready)
        assertEquals(4, customisation.getViewModel().scrollToPositionLD.value)
        assertEquals(0f, maps.bottomContainer!!.translationY)
        // The floating button's sideways offset is expected to mirror the top container's vertical
        // offset with the sign flipped.
        assertEquals(-maps.topContainer!!.translationY, maps.floatingButton!!.translationX)
    }

    @Test
    fun webPagesGetTheMicrophoneOnlyWhenTheAppMayRecord() {
        // The web activity creates its own ZPLWebFragment. fragments[0] assumes that fragment is
        // the first one it adds.
        val page = Robolectric.buildActivity(com.zomato.android.zcommons.webview.ui.WebViewActivity::class.java).setup().get()
        val web = page.supportFragmentManager.fragments[0] as ZPLWebFragment
        val answers = ArrayList<String>()
        val request = object : PermissionRequest() {
            override fun getOrigin() = null
            override fun getResources() = arrayOf(RESOURCE_AUDIO_CAPTURE)
            // single() throws unless exactly one resource is granted, so a grant of anything other
            // than the one requested resource fails the test.
            override fun grant(resources: Array<out String>?) { answers += resources!!.single() }
            override fun deny() { answers += "denied" }
        }
        val chrome = shadowOf(web.view as WebView).webChromeClient!!
        // The first request comes before RECORD_AUDIO is granted, so it is expected to be denied.
        chrome.onPermissionRequest(request)
        idle()
        // The same request is repeated after the app gains RECORD_AUDIO. The expected order,
        // "denied" then the audio resource, shows the answer depends on the permission at the time
        // of the request.
        shadowOf(page.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        chrome.onPermissionRequest(request)
        idle()
        assertEquals(listOf("denied", PermissionRequest.RESOURCE_AUDIO_CAPTURE), answers)
    }

    @Test
    fun feedbackIsPlacedBelowTheMessageWithinTheScreen() {
        val feedback = MessageFeedbackFragment()
        // 100000f asks for a position far below any screen, so the top margin is expected to be
        // held at the lowest place where the feedback still fits.
        feedback.initModel = MessageFeedbackFragment.InitModel(100000f, listOf("like"))
        add(feedback)
        idle()
        val view = feedback.feedbackView!!
        val reactionSpacing = activity.resources.getDimensionPixelOffset(com.application.zomato.R.dimen.size_38)
        // For example, a 600 px container, a 100 px feedback view and 38 px of spacing give a
        // limit of 462. maxOf keeps a container that is too small from producing a negative
        // margin.
        val limit = feedback.containerView!!.measuredHeight - view.measuredHeight - reactionSpacing
        assertEquals(maxOf(limit, 0), (view.layoutParams as FrameLayout.LayoutParams).topMargin)
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun confirmLocationLoadFails() {
        val repo = ConfirmLocationRepo(4)
        // The test expects that running this step leaves the repo in FAILED with no location
        // stored.
        y1(repo, 13).run()
        assertEquals(LoadState.FAILED, repo.loadStateLiveData.value)
        assertNull(repo.fetchedLocation)
    }
}
