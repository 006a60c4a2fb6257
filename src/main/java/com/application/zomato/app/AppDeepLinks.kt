/*
 * Turns a deep link into the intent of the screen it opens, choosing the screen by the link's
 * host, or returns null when none of these screens takes it. Every query parameter is first copied
 * into a bundle of string extras. Most hosts then name an activity directly, some build a
 * fragment-hosting intent from a fragment class and that bundle, and any other host is looked up
 * in the pages map. A few hosts set extras of their own: about's title and url lists, the
 * restaurant id, the dining map's and menu cart's full parameter maps, and the add-address starter
 * config. Last, the string extras go onto every intent whose component is not
 * FragmentHostActivity.
 */
package com.application.zomato.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.application.zomato.activities.AboutUsActivity
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.collections.v14.views.CollectionDetailsFragment
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.language.sideProfile.ChooseLanguageActivity
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.loginConsent.LoginConsentActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.npsreview.NpsReviewActivity
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.thankyoupage.GoldThankYouFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartActivity

/** The app's screens a deep link opens, by the link's host; the link's query parameters go with it as extras. */
object AppDeepLinks {

    /** The screen [uri] opens; null for a link the app's own screens don't take. */
    @JvmStatic
    fun intent(context: Context, uri: Uri): Intent? {
        // Each query name maps to its first value only, since getQueryParameter returns the first
        // match. For example, a query of id=7&id=9&src=home gives id = "7" and src = "home". The
        // bundle is built before the host is looked at, so it is made even for links that end up
        // returning null. Hosts that need every repeated value read them with getQueryParameters
        // instead, as the about branch does for its title and url lists.
        val extras = Bundle().apply { uri.queryParameterNames.forEach { putString(it, uri.getQueryParameter(it)) } }
        // Hosts are compared as exact strings, and the branches below are tried before the pages
        // map, so a host listed in both would open the branch's screen. A link with no host has a
        // null host, which matches no branch and finds no entry in pages, so the method returns
        // null. The return in the else branch leaves the whole method at once, so an unknown host
        // never reaches the extras copy. Every host found in pages opens its fragment class
        // through FragmentHostActivity.intent with the shared extras bundle.
        val screen = when (uri.host) {
            "about" -> Intent(context, AboutUsActivity::class.java)
                .putStringArrayListExtra(AboutUsActivity.TITLES, ArrayList(uri.getQueryParameters("title")))
                .putStringArrayListExtra(AboutUsActivity.URLS, ArrayList(uri.getQueryParameters("url")))
            "language" -> Intent(context, ChooseLanguageActivity::class.java)
            "generic_form" -> {
                // The flags are read on each call. Nothing in this method keeps the chosen screen
                // between links, so each generic form link follows the flag's value at the moment
                // it is resolved.
                val flags = ZomatoApp.instance.featureFlags
                // getValue is given the flag's own property reference and yields the Boolean that
                // picks the activity class on the next line.
                val v2 = flags.shouldUseGenericFormActivityV2.getValue(AppFeatureFlags::shouldUseGenericFormActivityV2)
                // True opens GenericFormActivityV2 and false opens GenericFormActivity. Either way
                // the intent targets a plain activity, so the query extras are added to it by the
                // copy at the end.
                Intent(context, if (v2) GenericFormActivityV2::class.java else GenericFormActivity::class.java)
            }
            "brand_referral" -> Intent(context, BrandReferralActivity::class.java)
            "gold_history" -> Intent(context, GoldHistoryActivity::class.java)
            "login_consent" -> Intent(context, LoginConsentActivity::class.java)
            "feeding_india" -> FragmentHostActivity.intent(context, FeedingIndiaCartFragment::class.java, extras)
            "gold_cart" -> FragmentHostActivity.intent(context, GoldCartFragment::class.java, extras)
            "collection" -> FragmentHostActivity.intent(context, CollectionDetailsFragment::class.java, extras)
            "bookmark_collection" -> FragmentHostActivity.intent(context, BottomSheetBookmarkCollectionAction::class.java, extras)
            "app_language" -> FragmentHostActivity.intent(context, LanguageBottomSheet::class.java, extras)
            "restaurant" -> Intent(context, ResMenuCartActivity::class.java)
                .putExtra(ResMenuCartActivity.INIT_MODEL, ResMenuCartActivity.ResMenuInitModel(uri.getQueryParameter("res_id")?.toIntOrNull()))
            "zpay" -> Intent(context, ZomatoPayV3CartActivity::class.java)
            "crystal" -> Intent(context, com.zomato.crystal.view.CrystalActivityV2::class.java)
            "dining_map" -> FragmentHostActivity.intent(context, com.zomato.dining.maps.view.DiningMapsFragment::class.java, Bundle().apply {
                // This branch hands the fragment host its own bundle rather than the shared
                // extras. The init model holds a HashMap of every query name to its first value,
                // with orEmpty turning a null value into an empty string. For example,
                // lat=12.9&lng=77.6 gives a map of lat to "12.9" and lng to "77.6". Whether the
                // plain string extras also reach this screen depends only on the component check
                // at the end.
                putSerializable(com.zomato.dining.maps.view.DiningMapsFragment.ARG_INIT_MODEL,
                    com.zomato.dining.maps.data.DiningMapsInitModel(HashMap(uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() })))
            })
            "nps" -> Intent(context, NpsReviewActivity::class.java)
            "pro" -> Intent(context, ProHomePageActivity::class.java)
            "phone_verification" -> Intent(context, com.application.zomato.phoneverification.view.PhoneVerificationActivity::class.java)
            "scan_qr" -> Intent(context, com.application.zomato.qrScanner.view.QrCaptureActivity::class.java)
            "leaderboard" -> Intent(context, com.library.zomato.ordering.leaderboard.LeaderBoardActivity::class.java)
            "referral" -> Intent(context, com.library.zomato.ordering.order.referral.ReferralActivity::class.java)
            "bottom_sheet_helper" -> Intent(context, com.library.zomato.ordering.menucart.views.BottomSheetHelperActivity::class.java)
            "delight_flow" -> Intent(context, com.library.zomato.ordering.home.delightflow.DelightFlowActivity::class.java)
            "video" -> Intent(context, com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity::class.java)
            "video_player" -> Intent(context, com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity::class.java)
            "promos" -> Intent(context, com.library.zomato.ordering.newpromos.view.PromoActivity::class.java)
            "tv_show" -> Intent(context, com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity::class.java)
            "dine_order" -> Intent(context, com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity::class.java)
            "dine_checkout" -> Intent(context, com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity::class.java)
            "shared_address" -> Intent(context, com.zomato.library.locations.share.SaveSharedAddressActivity::class.java)
            "photos" -> Intent(context, com.zomato.library.mediakit.photos.photo.PhotosActivity::class.java)
            "pick_photo" -> Intent(context, com.zomato.android.zmediakit.photos.photos.view.PhotosActivity::class.java)
            "bookmarks" -> Intent(context, com.application.zomato.user.bookmarks.NitroBookmarksActivity::class.java)
            "awards" -> Intent(context, com.library.zomato.ordering.zomatoAwards.ZomatoAwardsActivity::class.java)
            "generic_offer_wall" -> FragmentHostActivity.intent(context, com.zomato.cartkit.genericOfferWall.view.GenericOfferWallFragment::class.java, extras)
            "wallet_top_up" -> Intent(context, payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity::class.java)
            "gift_card_balance" -> Intent(context, com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity::class.java)
            "add_address" -> Intent(context, com.zomato.library.locations.search.ui.LocationSearchActivity::class.java).putExtras(com.zomato.android.locationkit.utils.StarterConfigUtils
                .toBundle(com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig(isNewAddAddressFlowEnabled = true, shouldFetchAddress = true)))
            "review" -> Intent(context, com.zomato.reviewsFeed.ReviewActivity::class.java)
            "quick_delivery_feed" -> Intent(context, com.daldelia.quickdelivery.ui.screens.feed.views.FeedActivity::class.java)
            "gift_card" -> Intent(context, com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageActivity::class.java)
            "gold_faq_page" -> Intent(context, com.application.zomato.red.screens.faq.GoldFAQActivity::class.java)
            "gold_refund_feedback" -> Intent(context, com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity::class.java)
            "gold_refund_success_page" -> Intent(context, com.application.zomato.red.screens.cancelmembership.GoldRefundSuccessActivity::class.java)
            "menu_see_more" -> Intent(context, com.application.zomato.newRestaurant.view.MenuSeeMoreActivity::class.java)
            "menu_gallery" -> Intent(context, com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery::class.java)
            "menu_cart" -> Intent(context, com.library.zomato.ordering.menucart.views.MenuCartActivity::class.java).putExtra(com.library.zomato.ordering.menucart.views.MenuCartActivity.EXTRA_LAUNCH_DATA,
                HashMap<Any, Any>(uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }))
            "showcase" -> Intent(context, com.application.zomato.tabbed.showcase.ShowcaseActivity::class.java)
            "app_update" -> Intent(context, com.zomato.appupdate.activities.AppUpdateDialogActivity::class.java)
            "see_all" -> Intent(context, com.zomato.restaurantkit.newRestaurant.v14respage.respage.seeallfeature.SeeAllHelperActivity::class.java)
            "full_page_animation" -> Intent(context, com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity::class.java)
            "scratch_card" -> Intent(context, com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity::class.java)
            "scratch_card_v2" -> Intent(context, com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2::class.java)
            "personal_details" -> Intent(context, com.library.zomato.ordering.personaldetails.PersonalDetailsActivity::class.java)
            "credit_line_sign_up" -> Intent(context, payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity::class.java)
            "adcb_touch_points" -> Intent(context, payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity::class.java)
            "post_order_payment" -> Intent(context, com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity::class.java)
            "vpa_verification" -> Intent(context, payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity::class.java)
            "upi_verification" -> Intent(context, payments.zomato.paymentkit.verification.view.UPIVerificationActivity::class.java)
            "payment_verification" -> Intent(context, payments.zomato.paymentkit.verification.view.PaymentVerificationActivity::class.java)
            "bank_transfer_verification" -> Intent(context, payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity::class.java)
            else -> pages[uri.host]?.let { FragmentHostActivity.intent(context, it, extras) } ?: return null
        }
        // An intent aimed at FragmentHostActivity skips the copy; the branches that call
        // FragmentHostActivity.intent already hand it a bundle. Every other intent gets the query
        // extras. Because putExtras runs after each branch set its own extras, a query parameter
        // with the same name as one of those keys replaces it. For example, a parameter named
        // titles would overwrite about's "titles" list with a single string.
        return if (screen.component?.className == FragmentHostActivity::class.java.name) screen else screen.putExtras(extras)
    }

    /** The pages a link opens on the app's plain screen, by the link's host. */
    private val pages: Map<String, Class<out androidx.fragment.app.Fragment>> = mapOf(
        "profile" to ProfileFragment::class.java,
        "order_review" to com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Fragment::class.java,
        "subscription" to SubscriptionFragment::class.java,
        "gold_thank_you" to GoldThankYouFragment::class.java,
        "gold_refund" to ProMembershipRefundFragment::class.java,
        "gold_refund_success" to com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment::class.java,
        "gold_refund_info" to com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo::class.java,
        "gold_web" to com.application.zomato.red.webview.GoldWebViewFragment::class.java,
        "gold_faq" to com.application.zomato.red.screens.faq.GoldFaqFragment::class.java,
        "location" to com.zomato.library.locations.fragment.LocationFragment::class.java,
        "pro_membership" to com.application.zomato.pro.membership.view.ProMembershipFragment::class.java,
        "pro_activation_code" to com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet::class.java,
        "notification_settings" to com.application.zomato.notification.NotificationPrefsFragment::class.java,
        "money" to com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment::class.java,
        "dining" to com.application.zomato.tabbed.fragment.DiningTabsFragment::class.java,
        "dining_search" to com.zomato.dining.search.view.DiningSearchV14Fragment::class.java,
        "dining_pay" to com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment::class.java,
        "dining_pay_status" to com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment::class.java,
        "money_tab" to com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2::class.java,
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
        "gifting" to com.library.zomato.ordering.gifting.GiftingFragment::class.java,
        "order_history" to com.library.zomato.ordering.order.history.OrderHistoryFragment::class.java,
        "smart_menu" to com.library.zomato.ordering.smartmenu.SmartMenuFragment::class.java,
        "offer_wall" to com.library.zomato.ordering.offerwall.view.PromoFragmentV2::class.java,
        "offer_wall_v3" to com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3::class.java,
        "gift_card_claim" to com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment::class.java,
        "dine_welcome" to com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment::class.java,
        "dine_table_review" to com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment::class.java,
        "dine_history" to com.library.zomato.ordering.dine.history.timeline.view.DineTimelineFragment::class.java,
        "gold_page" to com.library.zomato.ordering.gold.GoldFullPageFragment::class.java,
        "video_list" to com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment::class.java,
        "tips" to com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet::class.java,
        "location_correction" to com.zomato.library.locations.fragment.LocationCorrectionPromptFragment::class.java,
        "location_search_sheet" to com.zomato.library.locations.address.bottomsheet.GenericLocationSearchBottomSheet::class.java,
        "rating_form" to com.library.zomato.ordering.review.RatingFormBottomSheet::class.java,
        "order_for_someone" to com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment::class.java,
        "post_order_cart" to com.library.zomato.ordering.postordercart.view.POCFragment::class.java,
        "instructions" to com.library.zomato.ordering.instructions.view.InstructionsFragment::class.java,
        "delivery_instructions" to com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet::class.java,
        "input_text" to com.library.zomato.ordering.views.InputTextBottomSheet::class.java,
        "dine_payment_status" to com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment::class.java,
        "order_schedule" to com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment::class.java,
        "clear_cart" to com.library.zomato.ordering.views.ClearCartBottomSheet::class.java,
        "generic_cart" to com.zomato.cartkit.genericcartV2.GenericCartFragment::class.java,
        "special_instructions" to com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet::class.java,
        "special_instructions_v2" to com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2::class.java,
        "delivery_closed" to com.library.zomato.ordering.order.DeliveryClosedDialogFragment::class.java,
        "date_range_picker" to com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment::class.java,
        "blur_dialog" to com.zomato.android.zcommons.dialogs.ZBlurDialogFragment::class.java,
        "filters" to com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet::class.java,
        "generic_form_sheet" to com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet::class.java,
        "home_list" to com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment::class.java,
        "referral_scratch_card" to com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment::class.java,
        "generic_sheet" to com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet::class.java,
    )
}
