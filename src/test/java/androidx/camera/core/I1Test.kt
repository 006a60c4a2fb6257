/*
 * Robolectric tests for steps that run once a screen is created or laid out. Further tests cover
 * one-shot work run against a payment browser activity and a processing surface. host() adds a
 * fragment, runs an optional hook, then drains the looper, so an observer attached in the hook
 * sees values set by posted work. The payment test builds its activity with create() only, so only
 * onCreate has run when the step under test is triggered.
 */
package androidx.camera.core

import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.impl.DeferrableSurface
import androidx.fragment.app.Fragment
import com.amazon.apay.hardened.activity.APayBrowserActivity
import com.amazon.apay.hardened.external.model.APayError
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewTabFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.ViewPager2OverflowIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.Closeable

@RunWith(RobolectricTestRunner::class)
class I1Test {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <F : Fragment> host(fragment: F, before: (F) -> Unit = {}): F =
        fragment.also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow(); before(it); idle() }

    @Test
    fun amazonPayChargeOpensThePayUrlOrFailsAndFinishes() {
        // Builds a browser activity with the given pay URL; a null argument is put as a null
        // extra.
        fun browser(payUrl: String?) = Robolectric.buildActivity(
            APayBrowserActivity::class.java,
            Intent().putExtra("CLIENT_ID", "merchant").putExtra("PAY_URL", payUrl),
        ).create().get()
        val paying = browser("https://pay.example/charge")
        i1(paying, 3).run()
        // With a pay URL, the started activity must carry it as its data, and no error is
        // recorded.
        assertEquals("https://pay.example/charge", shadowOf(paying).nextStartedActivity.data.toString())
        assertNull(paying.error)
        // Without a URL the charge fails, with a browsing-experience error, the activity finishing
        // and a failure entry recorded last.
        val failing = browser(null)
        i1(failing, 3).run()
        assertEquals(APayError.ErrorType.BROWSING_EXPERIENCE, failing.error!!.type)
        assertTrue(failing.isFinishing)
        assertEquals("PaymentFailure" to "KUBER_HARDENED_SDK.CHARGE_OPERATION", com.amazon.apay.hardened.manager.b_2.recorded.last())
    }

    @Test
    fun screensRunTheirFirstFrameSteps() {
        val contact = host(UpdateContact2FAFragment())
        // Focus is expected to be on the contact input once the screen is up.
        assertTrue(contact.binding!!.inputField.hasFocus())
        val loading = mutableListOf<Boolean>()
        // The observer is attached in the hook, before the looper drains, so the first value it
        // catches is loading true.
        host(DineTableReviewTabFragment()) { it.viewModel.loadingLD.observeForever { value -> loading += value } }
        assertEquals(true, loading.first())
        val search = host(MenuSearchFragment())
        assertEquals(View.GONE, search.loader!!.visibility)
        // After its first steps the search screen hides its loader and reports that it is not
        // loading.
        assertEquals(false, search.viewModel!!.searchLoadingLD.value)
    }

    @Test
    fun overflowIndicatorIsRoundedByHalfItsHeight() {
        // The colour is set before the view is attached, and the background is read after layout.
        val indicator = ViewPager2OverflowIndicator(activity).apply { indicatorColor = 0xFF00FF00.toInt() }
        activity.setContentView(FrameLayout(activity).apply { addView(indicator, FrameLayout.LayoutParams(100, 24)) })
        idle()
        // The radius is half the 24-pixel height: 24 / 2 = 12.
        assertEquals(12f, (indicator.background as GradientDrawable).cornerRadius)
    }

    @Test
    fun processingSurfaceClosesOnce() {
        var closes = 0
        val output = DeferrableSurface()
        // The closeable only counts its calls, so the count shows how often closing reached it.
        val surface = k1(Closeable { closes++ }, Surface(SurfaceTexture(0)), output)
        i1(surface, 0).run()
        // A second run must leave the count at 1, and both the n flag and the output surface end
        // up closed.
        i1(surface, 0).run()
        assertEquals(1, closes)
        assertTrue(surface.n && output.closed)
    }
}
