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
            com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2::class.java to { com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2() },
            com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment::class.java to { com.daldelia.quickdelivery.ui.screens.pdpGallery.PdpGalleryFragment() },
            com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment::class.java to { com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment() },
            com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet::class.java to { com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet() },
            com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment::class.java to { com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment() },
            com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment::class.java to { com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment() },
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
