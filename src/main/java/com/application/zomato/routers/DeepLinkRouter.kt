package com.application.zomato.routers

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.h0
import com.application.zomato.tabbed.home.HomeActivity

/** Opens the app at a deep link: once started, the link is handed to the home screen and the router closes. */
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
        // A link to a page that the home does not show opens that page.
        linkedPages[intent?.data?.host]?.let { return launchIntent(it(this)) }
        startActivity(Intent(this, HomeActivity::class.java).setData(intent?.data))
        finish()
    }

    companion object {
        private fun screen(type: Class<out android.app.Activity>) = { c: android.content.Context -> Intent(c, type) }
        private fun page(type: Class<out androidx.fragment.app.Fragment>) =
            { c: android.content.Context -> com.application.zomato.app.FragmentHostActivity.intent(c, type) }

        /** The pages a link opens, by the link's host. */
        val linkedPages: Map<String, (android.content.Context) -> Intent> = mapOf(
            "leaderboard" to screen(com.library.zomato.ordering.leaderboard.LeaderBoardActivity::class.java),
            "referral" to screen(com.library.zomato.ordering.order.referral.ReferralActivity::class.java),
            "delight_flow" to screen(com.library.zomato.ordering.home.delightflow.DelightFlowActivity::class.java),
            "video" to screen(com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity::class.java),
            "dine_order" to screen(com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity::class.java),
            "gifting" to page(com.library.zomato.ordering.gifting.GiftingFragment::class.java),
            "order_history" to page(com.library.zomato.ordering.order.history.OrderHistoryFragment::class.java),
            "smart_menu" to page(com.library.zomato.ordering.smartmenu.SmartMenuFragment::class.java),
            "offer_wall" to page(com.library.zomato.ordering.offerwall.view.PromoFragmentV2::class.java),
            "dine_welcome" to page(com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment::class.java),
            "dine_table_review" to page(com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment::class.java),
            "dine_history" to page(com.library.zomato.ordering.dine.history.timeline.view.DineTimelineFragment::class.java),
            "gold_page" to page(com.library.zomato.ordering.gold.GoldFullPageFragment::class.java),
            "video_list" to page(com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment::class.java),
            "tips" to page(com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet::class.java),
            "rating_form" to page(com.library.zomato.ordering.review.RatingFormBottomSheet::class.java),
            "order_for_someone" to page(com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment::class.java),
            "post_order_cart" to page(com.library.zomato.ordering.postordercart.view.POCFragment::class.java),
            "instructions" to page(com.library.zomato.ordering.instructions.view.InstructionsFragment::class.java),
            "delivery_instructions" to page(com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet::class.java),
            "input_text" to page(com.library.zomato.ordering.views.InputTextBottomSheet::class.java),
            "dine_payment_status" to page(com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment::class.java),
            "order_schedule" to page(com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment::class.java),
            "clear_cart" to page(com.library.zomato.ordering.views.ClearCartBottomSheet::class.java),
            "special_instructions" to page(com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet::class.java),
            "delivery_closed" to page(com.library.zomato.ordering.order.DeliveryClosedDialogFragment::class.java),
        )
    }

    /** Opens [intent] in place of the router. */
    fun launchIntent(intent: Intent) {
        startActivity(intent)
        finish()
    }
}
