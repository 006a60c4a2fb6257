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
