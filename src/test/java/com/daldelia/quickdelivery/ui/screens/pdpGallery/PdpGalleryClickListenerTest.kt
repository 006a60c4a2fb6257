/*
 * Holds four unrelated Robolectric tests that share one bare host activity. They cover a photo
 * picker that returns the chosen image's content URL, the product gallery's pinch zoom and
 * thumbnail selection, the gift-card purchase flow from landing page through customisation to
 * cart, and a social-action tap that opens login instead of calling its handler. The gift-card
 * test replaces the static AtomicLibInit provider, and tearDown sets it back to null so the stub
 * does not leak into later tests. Gift-card pages come from a MockWebServer dispatcher that picks
 * a body by request path.
 */
package com.daldelia.quickdelivery.ui.screens.pdpGallery

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.google.android.gms.cloudmessaging.b_2
import com.zomato.ui.android.snippets.SocialActionSnippet
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageActivity
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.walletkit.WalletKitNetworkConfig
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PdpGalleryClickListenerTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own started
     * activity. The activity serves as a context and as the launcher whose started intents are
     * checked.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @After
    fun tearDown() {
        // Clears the global provider that the gift-card test installs.
        AtomicLibInit.provider = null
    }

    /** The device's one picture. */
    class Pictures : android.content.ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns one row with _id 7, whatever the URI or selection, so the picker
         * sees exactly one picture and builds its URL from that id.
         */
        override fun query(uri: android.net.Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = android.database.MatrixCursor(arrayOf("_id")).apply { addRow(arrayOf(7L)) }
        override fun getType(uri: android.net.Uri): String? = null
        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        override fun insert(uri: android.net.Uri, v: android.content.ContentValues?): android.net.Uri? = null
        override fun delete(uri: android.net.Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun pickedPhotoClosesThePickerWithItsUrl() {
        Robolectric.setupContentProvider(Pictures::class.java, "media")
        // The pick_photo deep link is resolved to the picker's intent, and the test then launches
        // that intent itself.
        val intent = com.application.zomato.app.AppDeepLinks.intent(activity, android.net.Uri.parse("zomato://pick_photo"))
        val picker = Robolectric.buildActivity(com.zomato.android.zmediakit.photos.photos.view.PhotosActivity::class.java, intent).setup().get()
        (picker.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        // Tapping the first item in the picker's content picks the only photo and finishes the
        // picker.
        assertTrue(picker.isFinishing)
        // The result URL is the external images URI with the stub's id 7 appended.
        assertEquals("content://media/external/images/media/7", shadowOf(picker).resultIntent.getStringExtra("photo_url"))
    }

    @Test
    fun tappedThumbnailIsReportedAndGetsTheGreenBorder() {
        // The order page opens an item's picture in the gallery.
        val intent = com.application.zomato.app.FragmentHostActivity.intent(activity, PdpGalleryFragment::class.java,
            android.os.Bundle().apply { putStringArrayList(PdpGalleryFragment.KEY_IMAGES, arrayListOf("a.jpg", "b.jpg", "c.jpg")) })
        // The gallery is given three image names through its KEY_IMAGES argument.
        val host = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java, intent).setup().get()
        val gallery = host.supportFragmentManager.fragments.single() as PdpGalleryFragment
        val adapter = gallery.adapter!!
        // The thumbnail strip is the third child of the fragment's root view.
        val rv = (gallery.requireView() as android.view.ViewGroup).getChildAt(2) as RecyclerView
        // A 1000 by 200 measure and layout makes the strip create view holders for its thumbnails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 200)
        // A two-finger pinch on the large picture zooms it; picking another thumbnail drops the zoom.
        fun touch(action: Int, vararg xs: Float) = android.view.MotionEvent.obtain(0L, 0L, action, xs.size,
            Array(xs.size) { android.view.MotionEvent.PointerProperties().apply { id = it; toolType = android.view.MotionEvent.TOOL_TYPE_FINGER } },
            Array(xs.size) { i -> android.view.MotionEvent.PointerCoords().apply { x = xs[i]; y = 100f } }, 0, 0, 1f, 1f, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0)
        // Puts pointer index 1 into the action's index bits, so POINTER_DOWN and POINTER_UP refer
        // to the second finger.
        val second = 1 shl android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT
        val image = gallery.imageView!!
        // The touch helper builds one event with a finger for each x value, all at y 100. The two
        // fingers start 400 px apart and end 800 px apart, which is a pinch outward.
        image.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN, 100f))
        image.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_POINTER_DOWN or second, 100f, 500f))
        image.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_MOVE, 0f, 800f))
        image.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_POINTER_UP or second, 0f, 800f))
        // Runs the zoom work posted to the main looper before the zoom state is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(gallery.zoomHelper.zoomedView === image)

        // Tapping thumbnail 1 changes the selection and, as the following checks show, ends the
        // zoom.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The picture is back in its place and its placeholder gone from the page.
        assertEquals(null, gallery.zoomHelper.zoomedView)
        // Two children remain because the placeholder added while zooming has been removed and the
        // image is back at index 0.
        assertEquals(2, (gallery.requireView() as android.view.ViewGroup).childCount)
        assertTrue((gallery.requireView() as android.view.ViewGroup).getChildAt(0) === image)
        // The selection change rebinds the strip, so it is laid out again before its view holders
        // are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 200)
        assertEquals(1, adapter.selectedPosition)
        // Returns the drawable resource a thumbnail's background was inflated from.
        fun border(pos: Int) = shadowOf((rv.findViewHolderForAdapterPosition(pos) as PdpImageAdapter.ImageViewHolder).image.background).createdFromResId
        // Only the selected thumbnail gets the green border, and the others keep the grey one.
        assertEquals(R.drawable.qd_rounded_green_border, border(1))
        assertEquals(R.drawable.qd_rounded_grey_border, border(0))
    }

    @Test
    fun giftCardProceedOpensCartAndTracksTheMessageWithoutAnAmount() {
        // Records the extra map passed to every trackClick call.
        val extras = mutableListOf<Map<String, String>?>()
        // Installs a provider that captures tracking calls; tearDown restores null.
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher(): ActionDispatcher = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    extras += extra
                }
            }
            // Exceptions reported through the provider are ignored.
            override fun logException(e: Throwable) {}
        }
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                // Chooses the body by path: landing and customisation get their pages, and any
                // other request gets an empty object.
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when {
                    request.path!!.contains("/landing") -> """{"response":{"header":{"title":{"text":"Gift cards"}},"bottom_button":{"text":"Buy"}}}"""
                    // The animation URL points to a file that does not exist, so the header has to
                    // fall back to the image URL.
                    request.path!!.contains("/customisation") -> """{"response":{"header":{"title":"Customise"},"image":{"animation":{"url":"file:///no/card.json","fallback_image":{"url":"https://img/card.png"}}},"bottom_button":{"text":"Proceed"}}}"""
                    else -> "{}"
                })
            }
            start()
        }
        // Points the wallet kit's Retrofit client at the mock server.
        RetrofitHelper.register(WalletKitNetworkConfig(server.url("/").toString()))
        // The purchase flow's page opens on its landing page, whose button opens the customisation.
        val flow = Robolectric.buildActivity(GiftCardLandingPageActivity::class.java).setup().get()
        // The landing page is looked up by its tag.
        val landing = flow.supportFragmentManager.findFragmentByTag("GiftCardLandingPageFragment") as GiftCardLandingPageFragment
        // The button text comes from the served page, so waiting for it means the landing response
        // has been applied.
        idleUntil { landing.buyButton!!.text.toString() == "Buy" }
        landing.buyButton!!.performClick()
        // Runs the transaction that adds the customisation page, so it can be found by tag.
        flow.supportFragmentManager.executePendingTransactions()
        val fragment = flow.supportFragmentManager.findFragmentByTag("GiftCardCustomisationFragment") as GiftCardCustomisationFragment
        idleUntil { fragment.proceedButton!!.text.toString() == "Proceed" }
        assertEquals("Customise", fragment.headerTitle!!.text.toString())
        // A header animation that fails to load shows its fallback image.
        idleUntil { fragment.headerImageView!!.contentDescription == "https://img/card.png" }
        assertEquals("https://img/card.png", fragment.headerImageView!!.contentDescription)
        // with the wallet's communicator set at start, the failure is logged
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("CommonsLogger").any { it.throwable != null })
        // The amount is null, so the tracked extras below carry only the card id and the message.
        val request = GiftCardCustomisationFragment.RequestData(cardId = "card7", amount = null, message = "Happy birthday")
        // The request data is set on the view model before proceed, and the cart receives the same
        // data.
        fragment.viewModel!!.setRequestData(request)

        fragment.proceedButton!!.performClick()
        flow.supportFragmentManager.executePendingTransactions()
        val cart = flow.supportFragmentManager.findFragmentByTag("GiftCartFragment") as GiftCartFragment
        // The cart receives the same request data as its init_model serializable argument.
        assertEquals(request, cart.arguments!!.getSerializable("init_model"))
        // Exactly one click is tracked, with var2 holding the card id and var4 the message, and no
        // key for the amount.
        assertEquals(mapOf("var2" to "card7", "var4" to "Happy birthday"), extras.single())
        // A bought card closes the flow's page.
        cart.viewModel!!.handleSuccessAction(null, true)
        assertTrue(flow.isFinishing)
        server.shutdown()
    }

    /**
     * Polls the condition and drains the main looper every 20 ms, for at most 10 seconds, and
     * returns quietly on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun signedOutSocialTapOpensLoginInstead() {
        b_2.h = Any()
        val snippet = SocialActionSnippet(activity)
        var handled = false
        // The listener gets 8 and a data interface that sets handled. The checks show the tap
        // never reaches that interface and starts the login activity instead.
        PdpGalleryClickListener(8, snippet, com.zomato.ui.atomiclib.data.interfaces.AtomicDataInterface { handled = true }).onClick(snippet)
        assertFalse(handled)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ZomatoActivity::class.java.name, next.component!!.className)
        // The login intent carries ReviewComment as its source extra.
        assertEquals("ReviewComment", next.getStringExtra("source"))
    }
}
