/*
 * Gives many app and library fragments one shared activity, so a caller can open any of them by
 * class without declaring a screen of its own. A caller uses start or intent, which write the
 * fragment's class name and an optional argument bundle into the intent. onCreate then looks that
 * name up in the screens map, builds a new fragment from its factory and attaches it once. Only
 * classes listed in screens can be shown: any other name, or none, closes the activity at once.
 * After a recreation the fragment manager brings back what was attached, so onCreate adds nothing
 * then.
 */
package com.application.zomato.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * The app's plain screen for a fragment that no screen of its own shows: it shows the fragment that its
 * intent names ([EXTRA_FRAGMENT], one of [screens]), with the intent's [EXTRA_ARGS] as its arguments.
 * A dialog or sheet is shown over the empty screen.
 */
class FragmentHostActivity : AppCompatActivity() {

    /**
     * The fragment is found by its name, with no reflection. For example, start(ctx,
     * ProfileFragment::class.java) writes that class's full name under "fragment". Here the same
     * name finds its factory in screens, and the factory makes a new ProfileFragment. Whether that
     * instance is a DialogFragment then decides between show and replace.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first: it restores the fragment manager's saved fragments from
        // savedInstanceState, and the check below relies on that.
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, after a configuration change or
        // process death. The fragment manager has already restored the fragment, dialog ones
        // included, with its arguments. Making another one here would stack a second copy over it.
        if (savedInstanceState != null) return
        // getStringExtra gives null when the extra is absent, and a null or unknown name finds no
        // factory. finish() then closes the activity before anything is shown, and returning its
        // Unit result ends onCreate. The key must be the exact Class.getName string that intent()
        // writes, so the name of a nested class keeps its '$'.
        val make = screens[intent.getStringExtra(EXTRA_FRAGMENT)] ?: return finish()
        // Each call to a factory makes a new instance, so two opened screens never share a
        // fragment. Arguments are set before the fragment is added, since a fragment's arguments
        // can't be replaced once it is added and its state saved. A missing EXTRA_ARGS leaves the
        // arguments null, and the fragment has to cope with that.
        val fragment = make().apply { arguments = intent.getBundleExtra(EXTRA_ARGS) }
        // DialogFragment covers plain dialogs and bottom-sheet dialog fragments alike, which are
        // shown in a window of their own. Every other fragment becomes the screen's content.
        if (fragment is DialogFragment) {
            // show() adds the fragment through an ordinary commit, so it attaches asynchronously,
            // and the activity's content view stays empty behind it. The class name doubles as the
            // tag, so findFragmentByTag with that name finds it.
            fragment.show(supportFragmentManager, fragment.javaClass.name)
        } else {
            // android.R.id.content is the window's own content frame, present without any
            // setContentView call, so the fragment fills the screen. replace() clears whatever
            // that frame holds, which on a first creation is nothing. commitNow runs the
            // transaction before onCreate returns and adds no back-stack entry, so Back is handled
            // as for the activity and pops no fragment.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, fragment.javaClass.name).commitNow()
        }
    }

    /**
     * The map below is built once, when the companion is first used, and its factories construct
     * nothing until onCreate calls one. Showing a new fragment here means adding a pair to that
     * list. A class passed to start or intent without a pair still compiles, but its screen closes
     * at once. A class listed more than once keeps its last factory, as associate does.
     */
    companion object {
        /**
         * Extra that holds the fragment's class name. onCreate reads it with getStringExtra, so a
         * caller that builds its own intent must store a String equal to Class.getName.
         */
        const val EXTRA_FRAGMENT = "fragment"
        /**
         * Extra that holds the Bundle given to the fragment as its arguments. It is read with
         * getBundleExtra, so a value of any other type stored here reads as null.
         */
        const val EXTRA_ARGS = "args"

        /** The fragments this screen shows, by class name. */
        private val screens: Map<String, () -> Fragment> = listOf<Pair<Class<out Fragment>, () -> Fragment>>(
            com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2::class.java to { com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2() },
            com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment::class.java to { com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment() },
            com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment::class.java to { com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment() },
            com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment::class.java to { com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment() },
            com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet::class.java to { com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet() },
            com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment::class.java to { com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment() },
            com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment::class.java to { com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment() },
            com.application.zomato.gold.newgold.cart.views.GoldCartFragment::class.java to { com.application.zomato.gold.newgold.cart.views.GoldCartFragment() },
            com.application.zomato.collections.v14.views.CollectionDetailsFragment::class.java to { com.application.zomato.collections.v14.views.CollectionDetailsFragment() },
            com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction::class.java to { com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction() },
            com.application.zomato.language.LanguageBottomSheet::class.java to { com.application.zomato.language.LanguageBottomSheet() },
            com.application.zomato.user.profile.views.ProfileFragment::class.java to { com.application.zomato.user.profile.views.ProfileFragment() },
            com.application.zomato.subscription.view.SubscriptionFragment::class.java to { com.application.zomato.subscription.view.SubscriptionFragment() },
            com.application.zomato.red.thankyoupage.GoldThankYouFragment::class.java to { com.application.zomato.red.thankyoupage.GoldThankYouFragment() },
            com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment::class.java to { com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment() },
            com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment::class.java to { com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment() },
            com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo::class.java to { com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo() },
            com.application.zomato.red.webview.GoldWebViewFragment::class.java to { com.application.zomato.red.webview.GoldWebViewFragment() },
            com.application.zomato.red.screens.faq.GoldFaqFragment::class.java to { com.application.zomato.red.screens.faq.GoldFaqFragment() },
            com.zomato.library.locations.fragment.LocationFragment::class.java to { com.zomato.library.locations.fragment.LocationFragment() },
            com.application.zomato.pro.membership.view.ProMembershipFragment::class.java to { com.application.zomato.pro.membership.view.ProMembershipFragment() },
            com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet::class.java to { com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ProActivationCodeBottomSheet() },
            com.application.zomato.notification.NotificationPrefsFragment::class.java to { com.application.zomato.notification.NotificationPrefsFragment() },
            com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment::class.java to { com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment() },
            com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment::class.java to { com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment() },
            com.application.zomato.tabbed.fragment.DiningTabsFragment::class.java to { com.application.zomato.tabbed.fragment.DiningTabsFragment() },
            com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2::class.java to { com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2() },
            com.application.zomato.tabbed.user.TabbedUserFragment::class.java to { com.application.zomato.tabbed.user.TabbedUserFragment() },
            com.application.zomato.zpl.ZPLFragment::class.java to { com.application.zomato.zpl.ZPLFragment() },
            com.application.zomato.zplv2.view.ZPLMatchFragment::class.java to { com.application.zomato.zplv2.view.ZPLMatchFragment() },
            com.application.zomato.zfe.ZFEDashboardFragment::class.java to { com.application.zomato.zfe.ZFEDashboardFragment() },
            com.application.zomato.zfe.ZFEOnboardingFragment::class.java to { com.application.zomato.zfe.ZFEOnboardingFragment() },
            com.application.zomato.trainOrdering.TrainOrderingFragment::class.java to { com.application.zomato.trainOrdering.TrainOrderingFragment() },
            com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment::class.java to { com.application.zomato.trainOrdering.chooseStationPage.ChooseStationFragment() },
            com.application.zomato.legendsCalendar.view.LegendsCalendarFragment::class.java to { com.application.zomato.legendsCalendar.view.LegendsCalendarFragment() },
            com.application.zomato.user.contactPermissions.view.ContactPermissionsFragment::class.java to { com.application.zomato.user.contactPermissions.view.ContactPermissionsFragment() },
            com.application.zomato.user.profile.beenhere.BeenHereFragment::class.java to { com.application.zomato.user.profile.beenhere.BeenHereFragment() },
            com.application.zomato.photocake.cropper.ui.CropImageFragment::class.java to { com.application.zomato.photocake.cropper.ui.CropImageFragment() },
            com.application.zomato.search.events.view.EventsFragment::class.java to { com.application.zomato.search.events.view.EventsFragment() },
            com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment::class.java to { com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment() },
            com.library.zomato.ordering.menucart.views.CartFullPageFragment::class.java to { com.library.zomato.ordering.menucart.views.CartFullPageFragment() },
            com.library.zomato.ordering.searchv14.SearchV14Fragment::class.java to { com.library.zomato.ordering.searchv14.SearchV14Fragment() },
            com.library.zomato.ordering.gifting.GiftingFragment::class.java to { com.library.zomato.ordering.gifting.GiftingFragment() },
            com.library.zomato.ordering.order.history.OrderHistoryFragment::class.java to { com.library.zomato.ordering.order.history.OrderHistoryFragment() },
            com.library.zomato.ordering.smartmenu.SmartMenuFragment::class.java to { com.library.zomato.ordering.smartmenu.SmartMenuFragment() },
            com.library.zomato.ordering.offerwall.view.PromoFragmentV2::class.java to { com.library.zomato.ordering.offerwall.view.PromoFragmentV2() },
            com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3::class.java to { com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3() },
            com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment::class.java to { com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment() },
            com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment::class.java to { com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment() },
            com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment::class.java to { com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment() },
            com.library.zomato.ordering.dine.history.timeline.view.DineTimelineFragment::class.java to { com.library.zomato.ordering.dine.history.timeline.view.DineTimelineFragment() },
            com.library.zomato.ordering.gold.GoldFullPageFragment::class.java to { com.library.zomato.ordering.gold.GoldFullPageFragment() },
            com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment::class.java to { com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment() },
            com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet::class.java to { com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet() },
            com.library.zomato.ordering.review.RatingFormBottomSheet::class.java to { com.library.zomato.ordering.review.RatingFormBottomSheet() },
            com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment::class.java to { com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment() },
            com.library.zomato.ordering.postordercart.view.POCFragment::class.java to { com.library.zomato.ordering.postordercart.view.POCFragment() },
            com.library.zomato.ordering.instructions.view.InstructionsFragment::class.java to { com.library.zomato.ordering.instructions.view.InstructionsFragment() },
            com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet::class.java to { com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet() },
            com.library.zomato.ordering.views.InputTextBottomSheet::class.java to { com.library.zomato.ordering.views.InputTextBottomSheet() },
            com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment::class.java to { com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment() },
            com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment::class.java to { com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment() },
            com.library.zomato.ordering.views.ClearCartBottomSheet::class.java to { com.library.zomato.ordering.views.ClearCartBottomSheet() },
            com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet::class.java to { com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet() },
            com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2::class.java to { com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2() },
            com.library.zomato.ordering.order.DeliveryClosedDialogFragment::class.java to { com.library.zomato.ordering.order.DeliveryClosedDialogFragment() },
            com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment::class.java to { com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment() },
            com.zomato.android.zcommons.dialogs.ZBlurDialogFragment::class.java to { com.zomato.android.zcommons.dialogs.ZBlurDialogFragment() },
            com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet::class.java to { com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet() },
            com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet::class.java to { com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet() },
            com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment::class.java to { com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment() },
            com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment::class.java to { com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment() },
            com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet::class.java to { com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet() },
            com.zomato.dining.resPageV2.ResPageV2Fragment::class.java to { com.zomato.dining.resPageV2.ResPageV2Fragment() },
            com.zomato.dining.smartView.SmartViewFragment::class.java to { com.zomato.dining.smartView.SmartViewFragment() },
            com.zomato.dining.maps.view.DiningMapsFragment::class.java to { com.zomato.dining.maps.view.DiningMapsFragment() },
            com.zomato.dining.search.view.DiningSearchV14Fragment::class.java to { com.zomato.dining.search.view.DiningSearchV14Fragment() },
            com.zomato.dining.trBookingFlowV2.view.TrBookingFragment::class.java to { com.zomato.dining.trBookingFlowV2.view.TrBookingFragment() },
            com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment::class.java to { com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment() },
            com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment::class.java to { com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment() },
            com.zomato.gamification.handcricket.lobby.HCLobbyFragment::class.java to { com.zomato.gamification.handcricket.lobby.HCLobbyFragment() },
            com.zomato.gamification.handcricket.teamselection.HCTeamSelectionFragment::class.java to { com.zomato.gamification.handcricket.teamselection.HCTeamSelectionFragment() },
            com.zomato.gamification.handcricket.room.HCRoomFragment::class.java to { com.zomato.gamification.handcricket.room.HCRoomFragment() },
            com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment::class.java to { com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment() },
            com.zomato.gamification.handcricket.rewards.HCRewardsFragment::class.java to { com.zomato.gamification.handcricket.rewards.HCRewardsFragment() },
            com.zomato.gamification.trivia.quiz.TriviaQuizFragment::class.java to { com.zomato.gamification.trivia.quiz.TriviaQuizFragment() },
            com.zomato.cartkit.genericOfferWall.view.GenericOfferWallFragment::class.java to { com.zomato.cartkit.genericOfferWall.view.GenericOfferWallFragment() },
            com.zomato.cartkit.genericcartV2.GenericCartFragment::class.java to { com.zomato.cartkit.genericcartV2.GenericCartFragment() },
            com.zomato.notifications.permission.NotificationPermissionFragment::class.java to { com.zomato.notifications.permission.NotificationPermissionFragment() },
            com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment::class.java to { com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment() },
            com.zomato.library.locations.fragment.LocationCorrectionPromptFragment::class.java to { com.zomato.library.locations.fragment.LocationCorrectionPromptFragment() },
            com.zomato.library.locations.address.bottomsheet.GenericLocationSearchBottomSheet::class.java to { com.zomato.library.locations.address.bottomsheet.GenericLocationSearchBottomSheet() },
            payments.zomato.paymentkit.cards.recachecard.CardCVVFragment::class.java to { payments.zomato.paymentkit.cards.recachecard.CardCVVFragment() },
            payments.zomato.paymentkit.tokenisation.CardTokenisationFragment::class.java to { payments.zomato.paymentkit.tokenisation.CardTokenisationFragment() },
            payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment::class.java to { payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment() },
            payments.zomato.paymentkit.retry.RetryFragment::class.java to { payments.zomato.paymentkit.retry.RetryFragment() },
            payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment::class.java to { payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment() },
            payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment::class.java to { payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment() },
            payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment::class.java to { payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment() },
            payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment::class.java to { payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment() },
            payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment::class.java to { payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment() },
            com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment::class.java to { com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment() },
            com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Fragment::class.java to { com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Fragment() },
        ).associate { (type, make) -> type.name to make }

        @JvmStatic
        @JvmOverloads
        fun intent(context: Context, fragment: Class<out Fragment>, args: Bundle? = null): Intent =
            Intent(context, FragmentHostActivity::class.java).putExtra(EXTRA_FRAGMENT, fragment.name).putExtra(EXTRA_ARGS, args)

        /** Opens the screen showing [fragment]. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, fragment: Class<out Fragment>, args: Bundle? = null) {
            // Starting an activity from a context that isn't an Activity, such as the application,
            // needs FLAG_ACTIVITY_NEW_TASK, or Android throws. From an Activity the flag is left
            // off, so the screen opens in the caller's task and Back returns there.
            context.startActivity(intent(context, fragment, args).apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
}
