/*
 * Robolectric tests in which screens from several modules apply values written to their observed
 * LiveData, or react to clicks routed through their listeners. Each block builds one screen,
 * either as an activity or as a fragment hosted by show, then writes a value or performs a tap and
 * checks the resulting view, toast, adapter notification or loaded URL. The gift-card balance
 * block is the only one that goes over the network. A local MockWebServer answers it, and the test
 * polls the main looper until the rows appear.
 */
package com.zomato.library.locations.search.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheetPageData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

@RunWith(RobolectricTestRunner::class)
class DispatchObserverTest {

    /**
     * A list item with no content of its own. It fills position 0 so that the rate item sits at
     * position 1.
     */
    private class Row : UniversalRvData

    /**
     * Hosts the fragment in a fresh FragmentActivity under android.R.id.content. commitNow makes
     * its views exist before any value is written.
     */
    private fun <T : Fragment> show(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun screensApplyTheirObservedValues() {
        val photos = arrayListOf("a.jpg", "b.jpg", "c.jpg")
        val opened = android.content.Intent().putStringArrayListExtra(MediaPreviewActivity.EXTRA_PHOTOS, photos).putExtra(MediaPreviewActivity.EXTRA_POSITION, 2)
        val media = Robolectric.buildActivity(MediaPreviewActivity::class.java, opened).setup().get()
        // The preview opens on the position passed in the intent, here 2 of the three photos.
        // Writing 1 to the model's currentPosition must then move the pager.
        assertEquals(2, media.binding.viewPager.currentItem)
        media.viewModel.currentPosition.value = 1
        assertEquals(1, media.binding.viewPager.currentItem)

        // The balance page loads its rows through the wallet kit's client.
        val server = okhttp3.mockwebserver.MockWebServer().apply {
            // Answers by path. Only a request to /gift_card/balance gets a body with one result
            // and one transaction tab item; every other request gets an empty JSON object.
            dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
                override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) = okhttp3.mockwebserver.MockResponse().setBody(
                    if (request.path!!.contains("/gift_card/balance")) """{"response":{"results":[{"payment_snippet_type_1":{"title":"Balance"}}],"transaction_tabs":{"items":[{"type":"payment_snippet_type_1","snippetData":{}}]}}}""" else "{}")
            }
            start()
        }
        com.zomato.commons.network.retrofit.RetrofitHelper.register(com.zomato.walletkit.WalletKitNetworkConfig(server.url("/").toString()))
        // Opened through a deep link, so the activity's only fragment is the balance page.
        val balance = com.application.zomato.app.openLink<GiftCardBalanceActivity>("zomato://gift_card_balance").supportFragmentManager.fragments.single() as GiftCardBalanceFragment
        val until = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, sleeping 20 ms and draining the main looper each round,
        // because the answer arrives asynchronously.
        while (balance.adapter!!.itemCount == 0 && System.currentTimeMillis() < until) { Thread.sleep(20); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle() }
        // From that body the adapter is expected to hold two rows, with the loader hidden once
        // they are shown.
        assertEquals(2, balance.adapter!!.itemCount)
        assertEquals(View.GONE, balance.loaderView!!.visibility)
        server.shutdown()

        val intro = show(ZomatoMoneyIntroPageFragment())
        intro.buttonData.value = ButtonData("Add money")
        assertEquals("Add money", intro.button!!.text.toString())
        // A null value hides the whole button container rather than leaving an empty button.
        intro.buttonData.value = null
        assertEquals(View.GONE, intro.buttonContainer!!.visibility)

        val sheet = show(ZMoneyBottomSheet())
        sheet.topContainer.value = ZMoneyBottomSheetPageData.TopContainer(TextData("Wallet"), TextData("Balance"))
        assertEquals("Wallet", sheet.titleView!!.text.toString())
        assertEquals("Balance", sheet.subtitleView!!.text.toString())

        val options = show(PaymentOptionsFragment())
        options.loading.value = false
        assertEquals(View.GONE, options.loaderView!!.visibility)

        val feedback = Robolectric.buildActivity(com.zomato.reviewsFeed.feedback.FeedbackActivity::class.java).setup().get().supportFragmentManager.fragments[0] as FeedbackFragment
        feedback.getFeedbackAdapter().setData(listOf(Row(), com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackItemRateVH.Data(isExpandable = true, action = com.zomato.ui.atomiclib.data.action.ActionItemData("rate"))))
        // Measured and laid out by hand so that findViewHolderForAdapterPosition can find the row
        // at position 1.
        feedback.recyclerView.measure(0, 0); feedback.recyclerView.layout(0, 0, 100, 1000)
        var changed: Pair<Int, Int>? = null
        // Records the last range reported as changed, to check that a tap redraws exactly one row,
        // at position 1.
        feedback.getFeedbackAdapter().registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { changed = Pair(positionStart, itemCount) }
        })
        // Tapping the expandable item redraws its row.
        feedback.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Pair(1, 1), changed)
        // The rating's action button hands its action to the page (ThankYouClickListener 9).
        (feedback.recyclerView.findViewHolderForAdapterPosition(1) as com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackItemRateVH).ratingAction!!.actionButton.performClick()
        assertEquals("rate", feedback.clickActionLD.value!!.actionType)

        // The text written to toastMessage must show as a toast; ShadowToast keeps the latest one
        // shown.
        Robolectric.buildActivity(ADCBTouchPointsActivity::class.java).setup().get().toastMessage.value = "Points used"
        assertEquals("Points used", ShadowToast.getTextOfLatestToast())

        val otp = Robolectric.buildActivity(NativeOTPActivity::class.java).setup().get()
        // Writing the OTP value fills the OTP input field.
        otp.otp.value = "4321"
        assertEquals("4321", otp.otpEditText!!.text.toString())
        // Verifying hands the OTP to the bank's page.
        otp.verifyButton!!.performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // Verifying passes the OTP to the web view as a JavaScript call; the shadow reports the
        // last URL loaded.
        assertEquals("javascript:submitOtp('4321')", org.robolectric.Shadows.shadowOf(otp.webViewHelper!!.webViewReference!!.get()).lastLoadedUrl)

        val vpa = Robolectric.buildActivity(VPAVerificationActivity::class.java).setup().get()
        vpa.message.value = "Approve the request in your UPI app"
        assertEquals("Approve the request in your UPI app", vpa.messageTextView!!.text.toString())
    }
}
