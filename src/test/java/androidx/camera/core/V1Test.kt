/*
 * Hosts fragments and activities with Robolectric and checks UI outcomes after the main looper is
 * idled. The cases are a review button's text and visibility, a full-page animation that runs its
 * dismiss action and finishes, and an address form filled from a served API response. The rest
 * cover a card background scaled to the screen width, a gift cart payment success, and DRM
 * preacquisition gated by manager state. The shared activity is created lazily on first use, and
 * host adds a fragment to its content view and idles before returning it.
 */
package androidx.camera.core

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationData
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class V1Test {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Lazy, so tests that build their own activity never create this one.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
    private fun <F : Fragment> host(fragment: F): F =
        fragment.also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow(); idle() }

    @Test
    fun reviewButtonShowsItsTextOrHides() {
        val edv = host(EDVFragment())
        edv.setReviewButtonText("Rate your meal")
        idle()
        assertEquals("Rate your meal", edv.reviewButton.text.toString())
        assertEquals(View.VISIBLE, edv.reviewButton.visibility)
        // A blank string counts as no text, so the button is expected to hide.
        edv.setReviewButtonText(" ")
        idle()
        assertEquals(View.GONE, edv.reviewButton.visibility)
    }

    @Test
    fun animationEndRunsDismissActionsThenTimesOut() {
        val data = FullPageAnimationData(listOf(ActionItemData("deeplink", DeeplinkActionData("zomato://after"))))
        val intent = Intent().putExtra(FullPageAnimationActivity.EXTRA_ANIMATION_DATA, data)
        val page = Robolectric.buildActivity(FullPageAnimationActivity::class.java, intent).setup().get()
        // After the end callback and an idle, the dismiss action's deeplink must start and the
        // page must be timed out and finishing.
        page.onAnimationEnded(true)
        idle()
        assertEquals("zomato://after", shadowOf(page).nextStartedActivity.data.toString())
        assertTrue(page.isTimedOut && page.isFinishing)
    }

    @Test
    fun addressFormWritesChangedRows() {
        // Two text field rows are served, with a change listed at position 1.
        val server = com.application.zomato.app.serveApi("""{"items":[{"type":"location_text_field_view","snippetData":{"rightButton":{"text":"Locate me"}}},{"type":"location_text_field_view","snippetData":{"rightButton":{"text":"Pick on map"}}}],"changes":[{"position":1}]}""")
        val intent = Intent(activity, AddressFormActivity::class.java).putExtra(AddressFormActivity.INIT_MODEL, AddressFormInitModel("cart"))
        val form = Robolectric.buildActivity(AddressFormActivity::class.java, intent).setup().get()
        // Waits until formUpdates holds a value, since the response comes from the local server.
        com.application.zomato.app.awaitMain { form.formUpdates.value != null }
        idle()
        com.application.zomato.app.assertShows(form.window.decorView, "Locate me", "Pick on map")
        // Only the path before the first "&" is compared, so any further query values do not
        // matter.
        assertEquals("/address/form?source=cart", server.takeRequest().path!!.substringBefore("&"))
        server.shutdown()
    }

    @Test
    fun cardBackgroundIsScaledToTheScreenWidth() {
        val card = ZV2ResCardType12(activity)
        activity.setContentView(card)
        card.setBackgroundImage(BitmapDrawable(activity.resources, Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)))
        idle()
        val width = activity.resources.displayMetrics.widthPixels
        val shown = (card.roundedImageView.drawable as BitmapDrawable).bitmap
        assertEquals(width, shown.width)
        // A 400 by 300 bitmap has ratio 4/3, so at a 480 pixel width the height is 360, capped by
        // the card's measured height.
        assertEquals(minOf(card.measuredHeight, (width / (400f / 300f)).toInt()), shown.height)
        assertEquals(View.VISIBLE, card.roundedImageView.visibility)
    }

    @Test
    fun giftCartPaymentSuccessHandsOnItsAction() {
        val cart = host(GiftCartFragment())
        val action = ActionItemData("deeplink", DeeplinkActionData("zomato://card"))
        // Setting the status live data directly skips any payment call.
        cart.viewModel!!.paymentStatusLD.value = GiftCartPaymentStatusResponse(action)
        idle()
        assertEquals(action, cart.viewModel!!.successActionLD.value)
        assertEquals(View.GONE, cart.loaderView!!.visibility)
    }

    @Test
    fun drmPreacquiresOnlyWhilePreparedAndUnreleased() {
        val manager = DefaultDrmSessionManager().apply { t = Looper.getMainLooper() }
        val reference = DefaultDrmSessionManager.d_2(manager, DrmSessionEventListener.EventDispatcher(0, null))
        // This first run happens before p is set to 1 and must leave n empty; once p is 1, the
        // same reference must be in n with b set.
        v1(3, reference, Format()).run()
        assertTrue(manager.n.isEmpty())
        manager.p = 1
        v1(3, reference, Format()).run()
        assertTrue(reference in manager.n && reference.b != null)
    }
}
