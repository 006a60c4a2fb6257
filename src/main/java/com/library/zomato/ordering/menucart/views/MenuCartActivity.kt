package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.os.Handler
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import android.os.Looper
import androidx.activity.SwitchRunnable
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.s
import com.library.zomato.ordering.utils.GlobalStateHandler

/** The restaurant menu page. A result another screen left behind is delivered when it comes back to the front. */
class MenuCartActivity : AppCompatActivity() {
    class MenuCartResultViewModel : ViewModel() {
        val activityResult = MutableLiveData<GlobalStateHandler.PendingResult>()

        fun onActivityResult(result: GlobalStateHandler.PendingResult) {
            activityResult.value = result
        }
    }

    val handler = Handler(Looper.getMainLooper())
    val viewModel: MenuCartResultViewModel?
        get() = ViewModelProvider(this).get(MenuCartResultViewModel::class.java)

    /** Data the page was launched with (e.g. by a deeplink's query), handed over once the page is up. */
    class DataLaunchAction(val activity: MenuCartActivity, val data: HashMap<Any, Any>?) : Runnable {
        override fun run() {
            activity.launchData = data
        }
    }

    var launchData: HashMap<Any, Any>? = null
    val launchDataLD = MutableLiveData<HashMap<Any, Any>?>()

    /** Runs [action] once the page is resumed (at once when it already is). */
    fun addLaunchAction(action: Runnable) {
        if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) action.run() else handler.post(action)
    }

    /** Asks for the dine sub-order cart over the menu. */
    val openDineSuborderCartLD = MutableLiveData<Any?>()

    /** An action to run a moment later, e.g. after the page has settled. */
    var delayedAction: Runnable? = null

    /** An update of the cart's state (null: unknown); applied through [enqueueAction]. */
    val cartUpdateLD = MutableLiveData<Boolean?>()

    /** The cart went to the background (e.g. the menu was left with items in it). */
    val cartBackgroundedLD = MutableLiveData<Any?>()
    var cartBackgrounded = false
    var cartMode = com.library.zomato.ordering.menucart.repo.CartMode.FOREGROUND
        private set

    /** The cart's mode; [animate] tells whether the change is animated. */
    fun updateCartMode(mode: com.library.zomato.ordering.menucart.repo.CartMode, animate: Boolean) {
        cartMode = mode
    }

    /** The cart's state as last applied. */
    var cartState: Boolean? = null

    /** Applies the cart's new [state] on [activity]. */
    class CartUpdateAction(val activity: MenuCartActivity, val state: Boolean?) : Runnable {
        override fun run() {
            activity.cartState = state
        }
    }

    /** Runs [action] after what the page has already queued. */
    fun enqueueAction(action: Runnable) {
        handler.post(action)
    }

    /** The page's back arrow. */
    var backButton: android.view.View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backButton = android.view.View(this).also { it.setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this, 8)); addContentView(it, android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)) }
        cartUpdateLD.observe(this, com.application.zomato.tabbed.home.LiveDataObserver(this, 12))
        cartBackgroundedLD.observe(this, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 15))
        openDineSuborderCartLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 13))
        launchDataLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 13))
        @Suppress("UNCHECKED_CAST")
        launchDataLD.value = intent.getSerializableExtra(EXTRA_LAUNCH_DATA) as? HashMap<Any, Any>
    }

    override fun onResume() {
        super.onResume()
        handler.post(SwitchRunnable(this, 17))
    }

    fun postDelayedAction(action: Runnable, delayMs: Long) {
        delayedAction = action
        handler.postDelayed(s(this, 6), delayMs)
    }

    /** The page's back: whatever handles back presses first, else the page closes. */
    fun handleBackPress() {
        onBackPressedDispatcher.onBackPressed()
    }

    fun handleDelayedAction() {
        val action = delayedAction ?: return
        delayedAction = null
        action.run()
    }

    /** The customisation sheet opened with [bundle] as its arguments, tagged with where it came from. */
    fun openCustomisation(bundle: Bundle, openedFrom: MenuCustomisationOpenedFrom) {
        val sheet = BaseMenuCustomizationFragment()
        sheet.arguments = Bundle(bundle).apply { putString("opened_from", openedFrom.name) }
        sheet.show(supportFragmentManager, "BaseMenuCustomizationFragment")
    }

    companion object {
        /** The data the page was launched with (a HashMap). */
        const val EXTRA_LAUNCH_DATA = "launch_data"
    }
}
