/*
 * Dispatches on the integer a to one of many unrelated UI or data actions, and casts the single
 * field b to the type that the chosen branch expects. Several branches first check that an
 * activity is neither finishing nor destroyed before they touch it or start anything from it. Any
 * value without its own branch, such as 0 or 8, falls through to else, which treats b as a text
 * box snippet. Callers must pair each code with an object of the matching type, or the cast throws
 * ClassCastException.
 */
package androidx.camera.video

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.google.android.exoplayer2.drm.DefaultDrmSession
import com.daldelia.quickdelivery.common.custom.ZoomHelper
import com.daldelia.quickdelivery.common.helpers.setupInformationStrip
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.daldelia.quickdelivery.ui.utils.FeedListHelper
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetActivity
import com.library.zomato.ordering.smartmenu.SmartMenuARViewHelper
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.gamification.handcricket.gameplay.HCGameDemoRepo
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.search.ui.BackOnHiddenRunnable
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.ZV2ResCardType13
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.utils.InformationStripHost

class t(@JvmField val b: Any?, @JvmField val a: Int):Runnable {
    override fun run() {
        when(a) {
            4 -> {
                val activity = b as HomeActivity
                // The preference is written only for a live activity and before the launch, so a
                // finishing or destroyed activity leaves the flag unchanged and starts nothing.
                if ((!activity.isFinishing) and (!activity.isDestroyed)) {
                    BasePreferencesManager.putBoolean("show_preference_bottomsheet", false)
                    activity.startActivity(Intent(activity, UserPreferenceBottomSheetActivity::class.java))
                }
            }
            5 -> {
                (b as DefaultDrmSession).a(null)
            }
            10 -> {
                (b as SmartMenuARViewHelper).arController.refresh()
            }
            7 -> {
                val fragment = b as FeedFragment
                // Each binding is set up on its own, so a null list binding does not stop the
                // strip from being set up. An activity that is not an InformationStripHost is
                // passed as null.
                val listBinding = fragment.listBinding
                if (listBinding != null) {
                    FeedListHelper.setup(listBinding, fragment, null, fragment.getViewModel().universalListUpdateEvent, 18)
                }
                val stripBinding = fragment.stripBinding
                if (stripBinding != null) {
                    setupInformationStrip(stripBinding, fragment, fragment.activity as? InformationStripHost)
                }
            }
            3 -> {
                val activity = b as ResMenuCartActivity
                // The new listener is linked both ways: it holds the activity, and the activity
                // holds it, replacing any listener set earlier.
                val listener = RestaurantActivityListenerImpl()
                listener.activity = activity
                activity.restaurantActivityListener = listener
            }
            2 -> androidx.work.impl.background.systemalarm.d_2.c(b as androidx.work.impl.background.systemalarm.d_2)
            1 -> {
                val client = b as androidx.room.m
                client.b.c(client.e)
            }
            6 -> {
                val helper = b as ZoomHelper
                val zoomedView = helper.zoomedView
                // When the zoomed view is still attached and a placeholder exists, only the
                // placeholder is hidden, keeping its layout space, and reset is skipped. In every
                // other case, such as a detached zoomed view or a missing placeholder, reset runs.
                if (zoomedView != null && zoomedView.parent != null) {
                    val placeholderView = helper.placeholderView
                    if (placeholderView != null) {
                        placeholderView.visibility = View.INVISIBLE
                        return
                    }
                }
                helper.reset()
            }
            9 -> {
                val fragment = b as MenuFragment
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                // Auto-addition is checked only when the fragment is added and its activity is
                // alive.
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && ((!activity.isFinishing) and (!activity.isDestroyed))) {
                        fragment.menuCartViewModel.checkForBxGyAutoAddition()
                    }
                }
            }
            // b must be a Function0, and its return value is discarded.
            13 -> (b as Function0<*>).invoke()
            17 -> {
                (b as ReviewActivity).loadReviews()
            }
            16 -> {
                val activity = b as LocationSearchActivity
                // For an activity that is finishing or destroyed, nothing runs at all.
                val visibleActivity = if ((!activity.isFinishing) and (!activity.isDestroyed)) activity else null
                if (visibleActivity != null) {
                    // onBackPressed runs only while the overlay is visible. The
                    // BackOnHiddenRunnable is posted on the binding's root view in both cases, 500
                    // ms later.
                    if (activity.binding.overlayView.visibility == View.VISIBLE) {
                        visibleActivity.onBackPressed()
                    }
                    ViewUtils.getRoot(activity.binding)
                        .postDelayed(BackOnHiddenRunnable(activity, visibleActivity), 500L)
                }
            }
            15 -> {
                val repo = b as ConfirmLocationRepo
                repo.reset()
                repo.refresh()
            }
            14 -> (b as HCGameDemoRepo).proceed()
            18 -> {
                val card = b as ZV2ResCardType13
                // prepareAnimation always runs. lastNo may be null, and then no animation is
                // started.
                card.prepareAnimation()
                card.lastNo?.start()
            }
            12 -> {
                (b as ReferralScratchCardFragment).isReady = true
            }
            11 -> {
                val activity = b as FullPageAnimationActivity
                // finish is called only for a live activity, and isFinishing is true afterwards,
                // so running this again does nothing.
                if ((!activity.isFinishing) and (!activity.isDestroyed)) {
                    activity.finish()
                }
            }
            else -> {
                val snippet = b as TextBoxSnippet
                val binding = snippet.binding
                // Without a binding, neither focus nor the keyboard is requested. With one, focus
                // goes to the edit text first, and then the input method service is asked to show
                // the keyboard with SHOW_IMPLICIT, an implicit request rather than a forced one.
                if (binding != null) {
                    binding.editText.requestFocus()
                    val inputField = snippet.binding!!
                    val systemService = inputField.editText.context.getSystemService("input_method")
                    (systemService as InputMethodManager).showSoftInput(
                        inputField.editText,
                        InputMethodManager.SHOW_IMPLICIT
                    )
                }
            }
        }
    }
}
