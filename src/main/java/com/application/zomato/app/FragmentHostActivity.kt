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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val make = screens[intent.getStringExtra(EXTRA_FRAGMENT)] ?: return finish()
        val fragment = make().apply { arguments = intent.getBundleExtra(EXTRA_ARGS) }
        if (fragment is DialogFragment) {
            fragment.show(supportFragmentManager, fragment.javaClass.name)
        } else {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, fragment.javaClass.name).commitNow()
        }
    }

    companion object {
        const val EXTRA_FRAGMENT = "fragment"
        const val EXTRA_ARGS = "args"

        /** The fragments this screen shows, by class name. */
        private val screens: Map<String, () -> Fragment> = listOf<Pair<Class<out Fragment>, () -> Fragment>>(
            com.library.zomato.ordering.searchv14.SearchV14Fragment::class.java to { com.library.zomato.ordering.searchv14.SearchV14Fragment() },
            com.library.zomato.ordering.gifting.GiftingFragment::class.java to { com.library.zomato.ordering.gifting.GiftingFragment() },
            com.library.zomato.ordering.order.history.OrderHistoryFragment::class.java to { com.library.zomato.ordering.order.history.OrderHistoryFragment() },
            com.library.zomato.ordering.smartmenu.SmartMenuFragment::class.java to { com.library.zomato.ordering.smartmenu.SmartMenuFragment() },
            com.library.zomato.ordering.offerwall.view.PromoFragmentV2::class.java to { com.library.zomato.ordering.offerwall.view.PromoFragmentV2() },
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
            com.library.zomato.ordering.order.DeliveryClosedDialogFragment::class.java to { com.library.zomato.ordering.order.DeliveryClosedDialogFragment() },
        ).associate { (type, make) -> type.name to make }

        @JvmStatic
        @JvmOverloads
        fun intent(context: Context, fragment: Class<out Fragment>, args: Bundle? = null): Intent =
            Intent(context, FragmentHostActivity::class.java).putExtra(EXTRA_FRAGMENT, fragment.name).putExtra(EXTRA_ARGS, args)

        /** Opens the screen showing [fragment]. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, fragment: Class<out Fragment>, args: Bundle? = null) {
            context.startActivity(intent(context, fragment, args).apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
}
