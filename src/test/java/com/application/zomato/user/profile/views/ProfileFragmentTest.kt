/*
 * Loads ProfileFragment inside FragmentHostActivity against a MockWebServer that serves one
 * profile with one review. It then checks the request path, the rendered name, and where taps
 * lead. Retrofit is pointed at the server before the activity is built, so the fragment's first
 * request goes there. Both header taps start the edit profile activity, and the review snippet and
 * the feed row each publish the same review id.
 */
package com.application.zomato.user.profile.views

import android.os.Looper
import com.application.zomato.app.FragmentHostActivity
import com.application.zomato.app.ZomatoNetworkConfig
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.viewModel.ProfileReviewsViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @Test
    fun loadedProfileShowsTheUserAndItsHeaderAndReviewsOpenWhatTheyShow() {
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("""{"name":"Asha","reviews":[{"reviewId":"r1"}]}""")); start() }
        // This must run before the host activity is created, because the fragment requests the
        // profile during setup.
        RetrofitHelper.register(ZomatoNetworkConfig(server.url("/").toString()))
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java,
            FragmentHostActivity.intent(RuntimeEnvironment.getApplication(), ProfileFragment::class.java)).setup().get()
        val profile = host.supportFragmentManager.fragments.single() as ProfileFragment
        assertEquals("/user/profile?lang=en&app_version=5.1.7", server.takeRequest().path)
        val end = System.currentTimeMillis() + 5000
        // Waits up to five seconds, sleeping 10 ms and draining the main looper each round, until
        // the reviews view has a child.
        while (profile.reviewsView!!.childCount == 0 && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("Asha", profile.headerText!!.text.toString())
        // The header's cover and edit icon open the user's profile: the editor, with no public profile yet.
        profile.profileHeaderView!!.coverView.performClick()
        profile.profileHeaderView!!.editIcon.performClick()
        repeat(2) { assertEquals(EditProfileActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className) }
        // A review snippet and its feed row both open the review.
        profile.reviewsView!!.getChildAt(0).performClick()
        assertEquals("r1", (profile.feedViewModel!!.openReviewLD.value as ProfileReviewsViewModel.ReviewData).reviewId)
        // The value is cleared between the two taps, so the next assertion shows that the feed row
        // set it by itself.
        profile.feedViewModel!!.openReviewLD.value = null
        profile.feedView!!.getChildAt(0).performClick()
        assertEquals("r1", (profile.feedViewModel!!.openReviewLD.value as ProfileReviewsViewModel.ReviewData).reviewId)
        server.shutdown()
    }
}
