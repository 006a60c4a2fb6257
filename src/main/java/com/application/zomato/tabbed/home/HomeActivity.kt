package com.application.zomato.tabbed.home

import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import androidx.lifecycle.MutableLiveData
import com.application.zomato.databinding.ActivityHomeBinding
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleFab
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.video.t
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.app.AppFeatureFlags
import com.application.zomato.app.ZomatoApp
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.tabbed.fragment.DispatchingClickListener
import com.application.zomato.tabbed.fragment.TabsFragment
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.notifications.permission.NotificationPermissionHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The launcher screen: the home of the app's tabs. */
class HomeActivity : AppCompatActivity() {

    private val homeVM: HomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    fun getHomeViewModel(): HomeViewModel = homeVM

    private lateinit var viewBinding: ActivityHomeBinding

    fun getViewBinding(): ActivityHomeBinding = viewBinding

    private var bottomNavigationBar: com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar? = null

    /** The home's bottom tab bar. */
    fun getBottomNavigationBar(): com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar =
        bottomNavigationBar ?: com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar(this).also { bottomNavigationBar = it }

    /** The pages of the home's pager, when it shows pages. */
    var pagerAdapter: HomePagerAdapter? = null

    /** What the home's loading/error overlay shows. */
    val overlayData = com.zomato.android.zcommons.overlay.NitroOverlayData()

    /** The floating gold toggle, when the floating view is one, and its content. */
    var goldToggle: GoldToggleFab? = null
    var goldToggleFabData: ToggleData? = null
    private val goldToggleState = MutableLiveData<Boolean>()

    /** Whether gold is switched on by the floating toggle. */
    fun getGoldToggleStateLiveData(): MutableLiveData<Boolean> = goldToggleState

    /** Makes [view] a home button for [data]: a tap hands the button's action to the home view model. */
    fun bindHomeButton(view: View, data: ButtonData) {
        view.setOnClickListener(DispatchingClickListener(1, this, data))
    }

    /** Whether the home's bottom container has slid out. */
    var isBottomContainerHidden = false

    /** The home's bottom bar, holding the tabs' navigation bar. */
    val bottomContainer: androidx.constraintlayout.widget.ConstraintLayout by lazy {
        androidx.constraintlayout.widget.ConstraintLayout(this).apply { id = R.id.bottom_container; addView(getBottomNavigationBar()) }
    }

    /** The tab scrolled by [dy]: the bottom bar slides out going down and back going up. */
    fun onTabScrolled(dy: Int) {
        if (dy > 0 && !isBottomContainerHidden) {
            hideBottomContainer(bottomContainer)
        } else if (dy < 0 && isBottomContainerHidden) {
            isBottomContainerHidden = false
            bottomContainer.post(androidx.camera.core.TaskRunnable(1, bottomContainer, this))
        }
    }

    /** Slides [bottomContainer] out below the screen, once it is laid out. */
    fun hideBottomContainer(bottomContainer: androidx.constraintlayout.widget.ConstraintLayout) {
        bottomContainer.post(androidx.camera.core.impl.MultiTaskRunnable(1, bottomContainer, this))
    }

    /** The home's own step once a callback reports its work done; the first commit shows nothing more for it. */
    fun handleCallback() {
    }

    /** Asks for the login screen over the home. */
    val loginRequiredLD = MutableLiveData<Any?>()

    /** Asks the home to load again. */
    val refreshHomeLD = MutableLiveData<Any?>()

    fun refreshHome() {
        homeVM.reloadHome()
    }

    /** An event asked the home to load again. */
    fun onEventTriggered() {
        homeVM.reloadHome()
    }

    /** The instant-cart bar to show on the aerobar. */
    val instantCartAeroBarLD = MutableLiveData<com.zomato.android.zcommons.aerobar.AeroBarData?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Whether several restaurants' carts share the aerobar comes from the app's remote flags.
        com.zomato.android.zcommons.aerobar.AeroBarHelper.multiCartAeroBarEnabled = ZomatoApp.instance.featureFlags.delegate
            .BooleanFeature("is_multi_cart_aerobar_enabled", false).getValue(com.zomato.android.zcommons.aerobar.AeroBarHelper::multiCartAeroBarEnabled)
        viewBinding.root.addView(com.zomato.android.zcommons.aerobar.MultiCardAeroBarView(this).apply {
            tag = com.zomato.android.zcommons.aerobar.AeroBarHelper.AERO_BAR_TAG
            // It stands over the bottom bar.
            layoutParams = android.widget.RelativeLayout.LayoutParams(-1, -2).apply { addRule(android.widget.RelativeLayout.ABOVE, R.id.bottom_container) }
            // The saved carts show on the aerobar, whose "clear all" goes to the app's saved cart provider.
            aeroBarData = ZomatoApp.instance.savedCartAerobarProvider.let { com.zomato.android.zcommons.aerobar.MultiCardAeroBarView.MultiCardData(it.loadSavedCarts(), it) }
            visibility = if (aeroBarData?.items.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        viewBinding.root.addView(bottomContainer, android.widget.RelativeLayout.LayoutParams(-1, -2).apply { addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM) })
        instantCartAeroBarLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, 6))
        homeVM.clickActionLiveData.observe(this) { ActionItemResolver.resolve(it, this) }
        homeVM.floatingViewLD.observe(this, ObserverDispatcher(this, 7))
        homeVM.tabsLiveData.observe(this) { it.data?.let { tabs -> getBottomNavigationBar().setTabs(tabs) } }
        homeVM.homeEventLD.observe(this, LiveDataObserver(this, 0))
        loginRequiredLD.observe(this, com.application.zomato.newRestaurant.view.LiveDataCallbackRouter(this, 1))
        refreshHomeLD.observe(this, com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher(this, 3))
        homeVM.toastMessageLD.observe(this, androidx.camera.camera2.internal.i0(this, 9))
        homeVM.homeResourceLD.observe(this, com.application.zomato.feedingindia.cartPage.view.ObserverRouter(this, 6))
        androidx.lifecycle.Transformations.map(homeActionLD, HomeActionItemFunction(homeVM)).observe(this) {}
        homeVM.homeResourceLD.observe(this) { if (it.status == com.zomato.commons.network.Resource.Status.SUCCESS) it.data?.let { data -> onHomeLoaded(data) } }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.home_container, TabsFragment()).commitNow()
            NotificationPermissionHelper.onAppOpened()
            showNotificationPermissionScreenIfNeeded()
            // The food preference sheet opens once, when asked for.
            if (BasePreferencesManager.getBoolean("show_preference_bottomsheet", false)) {
                viewBinding.root.post(t(this, 4))
            }
        }
        pagerAdapter = HomePagerAdapter(listOfNotNull(tabsFragment()))
        if (savedInstanceState == null) homeVM.reloadHome()
        com.zomato.commons.events.EventBus.register(TabBadgeEventKey, tabBadgeObserver)
    }

    /** A tab's badge update (a pair of tab id and badge text) heard on the bus. */
    private val tabBadgeObserver = com.application.zomato.brandreferral.view.LiveDataObserverDispatcher(this, 5)

    override fun onDestroy() {
        com.zomato.commons.events.EventBus.unregister(TabBadgeEventKey, tabBadgeObserver)
        super.onDestroy()
    }

    /** Opens the side menu over the home with the loaded home's menu. */
    fun openDrawer() {
        val drawer = com.application.zomato.user.drawer.DrawerFragment()
        homeVM.homeResourceLD.value?.data?.let { home ->
            drawer.viewModel?.drawerData?.value = home.sideMenu
            home.sideMenuHeader?.let { drawer.viewModel?.headerDataLiveData?.value = com.application.zomato.tabbed.data.HeaderDataContainer(it) }
        }
        supportFragmentManager.beginTransaction().add(android.R.id.content, drawer, DRAWER_TAG).addToBackStack(DRAWER_TAG).commit()
    }

    /** The loaded home's own action; the home carries it out. */
    val homeActionLD = MutableLiveData<com.zomato.ui.atomiclib.data.action.ActionItemData>()

    /** The tab on show. */
    private fun tabsFragment(): TabsFragment? = supportFragmentManager.fragments.filterIsInstance<TabsFragment>().firstOrNull()

    /** The loaded home feeds the tab its search header, banner, location tooltip and rows, the instant cart's bar, and shows the home button. */
    private fun onHomeLoaded(data: com.application.zomato.tabbed.data.HomeData) {
        tabsFragment()?.let { tabs ->
            data.searchHeader?.let { tabs.setSearchHeader(it) }
            data.banner?.let { tabs.setBanner(it) }
            data.locationPill?.let { tabs.showLocationTooltip(it, tabs.locationPill) }
            tabs.searchSnippetHeaderLD.value = data.searchSnippetHeader
            data.results?.let { rows -> tabs.reloadTabs(rows.mapNotNull { it.snippetData }) }
        }
        data.instantCart?.let { instantCartAeroBarLD.value = it }
        data.action?.let { homeActionLD.value = it }
        // A home loaded again replaces the image and button shown before.
        listOf(R.id.home_header_image, R.id.home_button).forEach { id -> viewBinding.root.findViewById<View>(id)?.let { viewBinding.root.removeView(it) } }
        data.headerImage?.let { image ->
            viewBinding.root.addView(android.widget.ImageView(this).apply { id = R.id.home_header_image; setOnClickListener(TaggedClickListener(0, image, this@HomeActivity))
                com.zomato.ui.atomiclib.utils.AtomicViewUtils.setImageData(this, image, getDrawable(R.drawable.placeholder_action)) }, -2, -2)
        }
        // The button stands under the header image, the home's tabs under both.
        data.button?.let { bindHomeButton(com.zomato.ui.atomiclib.atom.ZButton(this).apply { id = R.id.home_button; text = it.text }
            .also { b -> viewBinding.root.addView(b, android.widget.RelativeLayout.LayoutParams(-2, -2).apply { addRule(android.widget.RelativeLayout.BELOW, R.id.home_header_image) }) }, it) }
        (viewBinding.root.findViewById<View>(R.id.home_container).layoutParams as android.widget.RelativeLayout.LayoutParams)
            .addRule(android.widget.RelativeLayout.BELOW, if (data.button != null) R.id.home_button else R.id.home_header_image)
    }

    /**
     * The full-screen notification prompt goes over the tabs when the remote flag allows it, notifications
     * are off and the app was opened often enough.
     */
    private fun showNotificationPermissionScreenIfNeeded() {
        val flags = ZomatoApp.instance.featureFlags
        if (!flags.shouldShowNotifPermissionFullScreen.getValue(AppFeatureFlags::shouldShowNotifPermissionFullScreen)) return
        val minAppOpenCount = flags.notificationPermissionAppOpenCount.getValue(AppFeatureFlags::notificationPermissionAppOpenCount)
        if (!NotificationPermissionHelper.shouldShowFullScreenPrompt(this, minAppOpenCount)) return
        val fragment = NotificationPermissionsFragment()
        fragment.notificationKitTracker =
            NotificationKitTrackerImpl(NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN)
        supportFragmentManager.beginTransaction().add(R.id.home_container, fragment, NotificationPermissionsFragment::class.java.name).commitNow()
    }

    /** The bus key of tab badge updates. */
    object TabBadgeEventKey

    companion object {
        const val DRAWER_TAG = "DrawerFragment"
    }
}
