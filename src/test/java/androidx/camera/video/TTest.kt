/*
 * Robolectric tests on start-up and posted steps of several screens, views and repositories. Most
 * tests build a resumed activity, then drain or advance the paused main looper, since the steps
 * under test are posted or delayed. The outcomes are then read from flags, LiveData, views or
 * started intents. Some shared preferences and repositories are set before the screen starts, so
 * the order of setup matters.
 */
package androidx.camera.video

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.daldelia.quickdelivery.common.custom.ZoomHelper
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetActivity
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.LoadState
import com.zomato.gamification.handcricket.gameplay.HCGameDemoRepo
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import java.time.Duration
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
class TTest {

    /**
     * Runs every task already due on the paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun homeOpensThePreferenceSheetOnceWhenAskedFor() {
        // The flag must be set before the activity starts.
        BasePreferencesManager.putBoolean("show_preference_bottomsheet", true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        assertEquals(UserPreferenceBottomSheetActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // Read with default true, so false proves the flag was written back after the sheet opened
        // once.
        assertFalse(BasePreferencesManager.getBoolean("show_preference_bottomsheet", true))
    }

    @Test
    fun restaurantScreenInstallsItsListener() {
        val activity = Robolectric.buildActivity(ResMenuCartActivity::class.java).setup().get()
        idle()
        assertSame(activity, activity.restaurantActivityListener?.activity)
    }

    @Test
    fun feedSetsUpItsListAndStrip() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val list = fragment.listBinding!!.recyclerView
        assertEquals(18, (list.layoutManager as GridLayoutManager).spanCount)
        fragment.getViewModel().universalListUpdateEvent.value = listOf(com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17("x"))
        assertEquals(1, list.adapter!!.itemCount)
        // The new list must reach the adapter, and the strip's title stays hidden.
        assertEquals(View.GONE, fragment.stripBinding!!.title.visibility)
    }

    @Test
    fun animationScreenFinishesAfterItsAnimation() {
        // The duration is passed as the string "1000".
        val intent = Intent().putExtra(FullPageAnimationActivity.EXTRA_DURATION, "1000")
        val activity = Robolectric.buildActivity(FullPageAnimationActivity::class.java, intent).setup().get()
        assertFalse(activity.isFinishing)
        // After 1000 ms the activity must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun postedStepsOfCardsScreensAndRepos() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val scratchCard = ReferralScratchCardFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, scratchCard).commitNow()
        val card = ZV2ResCardType13(activity).apply { number = 42 }
        activity.setContentView(card)
        val demo = HCGameDemoRepo(500L)
        demo.scheduleNextStep()
        // 700 ms covers the demo's 500 ms step delay and every posted step of the card fragment
        // and view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertTrue(scratchCard.isReady)
        assertEquals("42", card.text.toString())
        // One scheduled step moves stepLiveData to 1.
        assertEquals(1, demo.stepLiveData.value)

        val review = Robolectric.buildActivity(ReviewActivity::class.java).setup().get()
        idle()
        assertTrue(review.isLoadingReviews)

        // fetchedLocation is set first so that its reset by t(repo, 15) can be seen.
        val repo = ConfirmLocationRepo(4, zomatoLocation = com.zomato.android.locationkit.data.ZomatoLocation(latLng = com.zomato.commons.ZLatLng(12.9, 77.6)))
        repo.fetchedLocation = com.zomato.android.locationkit.data.ZomatoLocation()
        t(repo, 15).run()
        // Running it must clear fetchedLocation and set the load state to LOADING.
        assertNull(repo.fetchedLocation)
        assertEquals(LoadState.LOADING, repo.loadStateLiveData.value)
    }

    @Test
    fun zoomEndHidesThePlaceholderWhileTheViewIsAttachedElseResets() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = android.widget.FrameLayout(activity)
        activity.setContentView(root)
        val zoomed = View(activity).also { root.addView(it) }
        val placeholder = View(activity)
        val helper = ZoomHelper()
        helper.startZoom(zoomed, placeholder)
        helper.endZoom()
        idle()
        // While the zoomed view is attached, ending the zoom must leave the placeholder INVISIBLE.
        assertEquals(View.INVISIBLE, placeholder.visibility)
        root.removeView(zoomed)
        // With the view detached, t(helper, 6) must hide the placeholder fully and drop the zoomed
        // view.
        t(helper, 6).run()
        assertEquals(View.GONE, placeholder.visibility)
        assertNull(helper.zoomedView)
    }

    @Test
    fun menuChecksItsCartOnceShown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val menu = com.library.zomato.ordering.menucart.views.MenuFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, menu).commitNow()
        val events = ArrayList<Any?>()
        // The observer is added before idle() so that the posted cart check is caught.
        menu.viewModel.cartEvent.observeForever { events.add(it) }
        idle()
        // Exactly one cart event must arrive.
        assertEquals(1, events.size)
    }

    @Test
    fun textBoxTakesFocus() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val snippet = TextBoxSnippet(activity)
        activity.setContentView(snippet)
        snippet.focusInput()
        // Focus is taken in posted work, so it shows only after the looper drains.
        idle()
        assertTrue(snippet.binding!!.editText.hasFocus())
    }
}
