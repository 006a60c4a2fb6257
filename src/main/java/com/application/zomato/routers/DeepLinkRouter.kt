package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.h0
import com.application.zomato.app.FragmentHostActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.npsreview.NpsReviewActivity
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.thankyoupage.GoldThankYouFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartActivity

/**
 * Opens the app at a deep link (zomato://host): once started, the screen the link's host names opens (a page on
 * the app's plain screen, with the link's query as its arguments), else the home, and the router closes.
 */
class DeepLinkRouter : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Handler(Looper.getMainLooper()).post(h0(this, 5))
    }

    fun processDeepLink() {
        // A report-error link opens the report page for the restaurant its path names.
        if (intent?.data?.host == "reporterror") {
            androidx.camera.core.x1(1, this, intent.data).run()
            return
        }
        startActivity(screenFor(intent?.data) ?: Intent(this, HomeActivity::class.java).setData(intent?.data))
        finish()
    }

    /** The screen a link names by its host, if any. */
    private fun screenFor(link: Uri?): Intent? = when (link?.host) {
        "restaurant" -> Intent(this, ResMenuCartActivity::class.java)
            .putExtra(ResMenuCartActivity.INIT_MODEL, ResMenuCartActivity.ResMenuInitModel(link.getQueryParameter("res_id")?.toIntOrNull()))
        "zpay" -> Intent(this, ZomatoPayV3CartActivity::class.java)
        "nps" -> Intent(this, NpsReviewActivity::class.java)
        "pro" -> Intent(this, ProHomePageActivity::class.java)
        "phone_verification" -> Intent(this, com.application.zomato.phoneverification.view.PhoneVerificationActivity::class.java)
        "scan_qr" -> Intent(this, com.application.zomato.qrScanner.view.QrCaptureActivity::class.java)
        else -> pages[link?.host]?.let { page ->
            FragmentHostActivity.intent(this, page, Bundle().apply { link?.queryParameterNames?.forEach { putString(it, link.getQueryParameter(it)) } })
        }
    }

    companion object {
        /** The pages a link opens on the app's plain screen, by the link's host. */
        val pages: Map<String, Class<out androidx.fragment.app.Fragment>> = mapOf(
            "profile" to ProfileFragment::class.java,
            "subscription" to SubscriptionFragment::class.java,
            "gold_thank_you" to GoldThankYouFragment::class.java,
            "gold_refund" to ProMembershipRefundFragment::class.java,
            "gold_refund_success" to com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment::class.java,
            "gold_web" to com.application.zomato.red.webview.GoldWebViewFragment::class.java,
            "pro_membership" to com.application.zomato.pro.membership.view.ProMembershipFragment::class.java,
            "notification_settings" to com.application.zomato.notification.NotificationPrefsFragment::class.java,
            "money" to com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment::class.java,
            "dining" to com.application.zomato.tabbed.fragment.DiningTabsFragment::class.java,
            "user" to com.application.zomato.tabbed.user.TabbedUserFragment::class.java,
            "zpl" to com.application.zomato.zpl.ZPLFragment::class.java,
            "zpl_match" to com.application.zomato.zplv2.view.ZPLMatchFragment::class.java,
            "zfe" to com.application.zomato.zfe.ZFEDashboardFragment::class.java,
            "zfe_onboarding" to com.application.zomato.zfe.ZFEOnboardingFragment::class.java,
            "train_ordering" to com.application.zomato.trainOrdering.TrainOrderingFragment::class.java,
            "choose_station" to com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment::class.java,
            "legends_calendar" to com.application.zomato.legendsCalendar.view.LegendsCalendarFragment::class.java,
            "contact_permissions" to com.application.zomato.user.contactPermissions.view.ContactPermissionsFragment::class.java,
            "been_here" to com.application.zomato.user.profile.beenhere.BeenHereFragment::class.java,
            "crop_image" to com.application.zomato.photocake.cropper.ui.CropImageFragment::class.java,
            "events" to com.application.zomato.search.events.view.EventsFragment::class.java,
            "media_showcase" to com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment::class.java,
        )
    }

    /** Opens [intent] in place of the router. */
    fun launchIntent(intent: Intent) {
        startActivity(intent)
        finish()
    }
}
