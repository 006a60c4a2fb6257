/*
 * Checks the deep link router's host table: for each host in the map, a view intent for that host
 * must make the router start the activity whose simple class name is paired with it. All hosts run
 * in one test, so the first mismatch stops the rest, and the host is passed as the assertion
 * message to name it.
 */
package com.application.zomato.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.application.zomato.routers.DeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppDeepLinksTest {

    @Test
    fun eachManifestScreenStartsFromItsLink() {
        // Keys are link hosts and values are simple class names, compared with the text after the
        // last dot, so packages are not checked.
        mapOf("review" to "ReviewActivity", "quick_delivery_feed" to "FeedActivity", "gift_card" to "GiftCardLandingPageActivity",
            "gold_faq_page" to "GoldFAQActivity", "gold_refund_feedback" to "RefundGoldFeedbackActivity", "gold_refund_success_page" to "GoldRefundSuccessActivity",
            "menu_see_more" to "MenuSeeMoreActivity", "menu_gallery" to "ZMenuGallery", "menu_cart" to "MenuCartActivity", "showcase" to "ShowcaseActivity",
            "app_update" to "AppUpdateDialogActivity", "see_all" to "SeeAllHelperActivity", "full_page_animation" to "FullPageAnimationActivity",
            "scratch_card" to "DetailedScratchCardActivity", "scratch_card_v2" to "DetailedScratchCardActivityV2", "personal_details" to "PersonalDetailsActivity",
            "credit_line_sign_up" to "CreditLineWalletSignUpActivity", "adcb_touch_points" to "ADCBTouchPointsActivity", "post_order_payment" to "PostOrderPaymentActivity",
            "vpa_verification" to "VPAVerificationActivity", "upi_verification" to "UPIVerificationActivity", "payment_verification" to "PaymentVerificationActivity",
            "bank_transfer_verification" to "BankTransferVerificationActivity",
        ).forEach { (host, screen) ->
            val router = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://$host"))).setup().get()
            // Idles the main looper so a start the router posts, not only one made during setup,
            // is recorded before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            // If the router started nothing, nextStartedActivity is null and the !! throws before
            // the assertion message can name the host.
            assertEquals(host, screen, shadowOf(router).nextStartedActivity.component!!.className.substringAfterLast('.'))
        }
    }
}
