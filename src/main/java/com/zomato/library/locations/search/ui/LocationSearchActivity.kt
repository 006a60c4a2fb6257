/*
 * Runs a location-picking sheet built from stacked FrameLayout panels: search, change-location,
 * address/map, save-address, and a separate mapless save panel. It swaps which panel shows with
 * fade transitions and slides a map sheet in and out. A LocationSearchModel from ViewModelProvider
 * holds the shared state, and onCreate subscribes to its events. Each event calls a method here
 * that adds a fragment under a fixed tag and then calls openPanels to swap panels.
 * getActiveFragments finds those fragments again by tag, which is how back presses, activity and
 * permission results, prompt actions and refreshes reach the panels that are showing. A
 * back-navigated panel swap sets touchEnabled to false, and it stays false until refreshFragments
 * runs when the fade ends; a picked location either updates the app's location or goes back as the
 * activity result before the activity closes.
 */
package com.zomato.library.locations.search.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.w0
import androidx.compose.animation.core.d0
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.app.ConsumerKitLocationCommunicatorImpl
import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.android.zcommons.baseClasses.BackPressHandler
import com.zomato.android.zcommons.baseinterface.ViewHelper
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.StringUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.databinding.LocationSearchBinding
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.search.api.LocationSearchResultsFetcherImpl
import com.zomato.library.locations.search.model.LocationSearchRepository
import com.zomato.library.locations.tracking.LocationTracker
import com.zomato.library.locations.useraddress.UserAddressRepository
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.util.ArrayList

/**
 * The class is open, but most overrides are final and plain members are final by default in
 * Kotlin, so a subclass can change only createTracker and getLocationSearchViewModel.
 */
open class LocationSearchActivity :
    ZToolBarActivity(),
    LocationSearchFragment.LocationSearchView,
    ConfirmLocationFragment.Host,
    LocationMapFragment.LocationMapHost,
    SaveAddressFragment.Host,
    SaveAddressFragment.Communicator,
    com.zomato.android.zcommons.baseinterface.Refreshable,
    com.zomato.android.zcommons.aerobar.Dismissible,
    BackPressHandler {

    /** After sign-in the shown panels load again (the saved addresses are the user's). */
    final override fun refresh() = refreshFragments()

    /**
     * Finishes at once, without stepping back through panels the way onBackNavigation does.
     */
    final override fun dismiss() = finish()


    /**
     * toggleMapSheet sets this to null each time the map sheet slides in; fragments reach it
     * through getDismissEvent.
     */
    @JvmField val dismissEvent = SingleLiveEvent<Void>()
    lateinit var binding: LocationSearchBinding
    /**
     * setMapFooter writes footerData, selectedFooter and titleData together; footerData may hold
     * null, selectedFooter keeps the last non-null footer, and titleData falls back to an empty
     * string.
     */
    @JvmField val footerData = MutableLiveData<LocationMapFooter>()
    val selectedFooter = MutableLiveData<LocationMapFooter>()
    @JvmField val titleData = MutableLiveData<String>()
    /**
     * Null until the first setBottomSheetExpanded call, so that first call always applies its
     * layout.
     */
    var lastSheetState: Boolean? = null
    /**
     * Guards keyboardListener so that repeated shown or hidden callbacks act only on a real
     * change.
     */
    var keyboardVisible = false
    /**
     * Only markFlowCompleted sets this, and nothing in this class resets it.
     */
    var flowCompleted = false

    /**
     * Assigned in onCreate; reading it earlier, for example in a fragment callback that arrives
     * before onCreate, throws UninitializedPropertyAccessException.
     */
    lateinit var model: LocationSearchModel

    /**
     * Lets one back press through while touchEnabled is false; consumeBackPress clears it after
     * that use.
     */
    var pendingDismiss = false
    /**
     * Reset in onCreate and set after the first onEnterAnimationComplete, so the initial fragments
     * are added once per activity instance.
     */
    var initialized = false

    /**
     * Calls createTracker on every read, so each read may build a new tracker; with the base
     * createTracker returning null, every tracking call here is skipped.
     */
    final override val trackingHelper: LocationTracker?
        get() = createTracker()

    open fun createTracker(): LocationTracker? {
        return null
    }

    /**
     * Checks the containers in a fixed order and returns the fragments of only the first VISIBLE
     * one; INVISIBLE or GONE containers fail isVisible. If change-location and address are both
     * visible, only ChangeLocationFragment comes back. The address panel yields two entries, map
     * then confirm. An entry is null when no fragment has that tag or it is not a
     * BaseLocationFragment, and the list is empty when no container is visible.
     */
    fun getActiveFragments(): ArrayList<BaseLocationFragment?> {
        val fragments = ArrayList<BaseLocationFragment?>()

        when {
            binding.changeLocationContainer.isVisible -> {
                fragments.add(
                    supportFragmentManager.findFragmentByTag("ChangeLocationFragment") as? BaseLocationFragment
                )
            }

            binding.addAddressContainer.isVisible -> {
                fragments.add(supportFragmentManager.findFragmentByTag("LocationMapFragment") as? BaseLocationFragment)
                fragments.add(
                    supportFragmentManager.findFragmentByTag(
                        "ConfirmLocationFragmentV2"
                    ) as? BaseLocationFragment
                )
            }

            binding.selectLocationContainer.isVisible -> {
                fragments.add(
                    supportFragmentManager.findFragmentByTag("SelectLocationFragment") as? BaseLocationFragment
                )
            }

            binding.saveAddressContainer.isVisible -> {
                fragments.add(
                    supportFragmentManager.findFragmentByTag("SaveAddressFragment") as? BaseLocationFragment
                )
            }
        }

        return fragments
    }

    /**
     * Besides asking each shown fragment to reload, this is what turns touches back on after
     * consumeBackPress locks them for a panel swap; transitionListener calls it when a fade ends
     * or pauses.
     */
    fun refreshFragments() {
        getActiveFragments().forEach { it?.refreshLocation() }
        touchEnabled = true
    }

    /**
     * While false, dispatchTouchEvent swallows every touch, and consumeBackPress swallows back
     * presses unless pendingDismiss is set.
     */
    var touchEnabled = true

    fun setBottomSheetExpanded(expanded: Boolean) {
        // A repeated call with the same state does nothing, so keyboard callbacks can call this
        // freely.
        if (lastSheetState == expanded) return
        lastSheetState = expanded
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.constraintLayout)

        if (expanded) {
            // Pin the map to its current height so it does not resize with the keyboard
            val mapHeight = binding.mapContainer.height
            // Dropping the bottom constraint stops the map from stretching as the sheet grows
            // under the keyboard.
            constraintSet.clear(binding.mapContainer.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.constraintLayout)
            // The height read before the constraint change is written back afterwards, so a map
            // that was 600px tall stays 600px while the sheet is expanded.
            ViewUtils.setViewHeight(binding.mapContainer, mapHeight)
        } else {
            constraintSet.clear(binding.mapContainer.id, ConstraintSet.BOTTOM)
            // Collapsing anchors the map's bottom back to the top of bottomsheet_container with a
            // margin, so the map again fills the space above the sheet.
            constraintSet.connect(
                binding.mapContainer.id,
                ConstraintSet.BOTTOM,
                R.id.bottomsheet_container,
                ConstraintSet.TOP,
                ResourceUtils.getDimensionPixelOffset(R.dimen.title_subtext_icon_margin)
            )
            constraintSet.applyTo(binding.constraintLayout)
            // The fixed height set while expanded is replaced so the constraints decide the map's
            // size again.
            ViewUtils.setViewHeight(binding.mapContainer, ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0))
            setDimVisible(false)
        }
    }

    /**
     * Hides the other three panels with INVISIBLE rather than GONE, so they keep their layout and
     * getActiveFragments skips them; the search panel's height follows the config's full-screen
     * flag.
     */
    private fun openSearchWithConfig(config: LocationSearchActivityStarterConfig) {
        setLayoutFullScreen(binding.selectLocationContainer, config.isLocationFullScreen)

        binding.changeLocationContainer.visibility = View.INVISIBLE
        binding.saveAddressContainer.visibility = View.INVISIBLE
        binding.addAddressContainer.visibility = View.INVISIBLE

        binding.selectLocationContainer.visibility = View.VISIBLE

        setDimVisible(true)
        setCrossButtonVisible(true)
    }

    /**
     * Acts only when the config carries a map location; it marks that location as a map-flow
     * location that should refresh and posts it to model.mapLocation, whose observers see it.
     */
    final override fun navigateToMap(config: LocationSearchActivityStarterConfig) {
        KeyboardUtils.hideKeyboard(this@LocationSearchActivity)
        config.mapConfig?.zomatoLocation?.let { zl ->
            zl.actionType = "navigate_to_map"
            zl.isMapFlow = true
            zl.shouldRefresh = true
            model.mapLocation.value = zl
            // The footer under the map names the place at the pin.
            setMapFooter(LocationMapFooter(com.zomato.ui.atomiclib.data.text.TextData(zl.displayTitle)))
        }
    }

    /**
     * Looks the button up in the window rather than the binding, and does nothing when the window
     * or the view is missing.
     */
    fun setCrossButtonVisible(show: Boolean) {
        window?.findViewById<FrameLayout>(R.id.crossButtonContainer)?.visibility =
            if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * On show the sheet starts one screen width to the right and fully transparent, then animates
     * to x 0 and alpha 1 over 300 ms; with a 1080px screen it starts at translationX 1080. On hide
     * it slides to its own width and turns GONE when the animation ends.
     */
    fun toggleMapSheet(show: Boolean) {
        val sheet = binding.mapContainer
        // The panels that follow the map sheet (the confirm panel's map, the mapless host) hear it.
        model.mapSheetVisibility.value = show

        if (show) {
            dismissEvent.value = null
            sheet.translationX = ViewUtils.getScreenWidth().toFloat()
            sheet.visibility = View.VISIBLE
            sheet.alpha = 0f
            setCrossButtonVisible(false)
        } else {
            sheet.alpha = 1f
            setCrossButtonVisible(true)
        }

        // Alpha ends at 1 in both directions; only translationX differs.
        sheet.animate()
            .translationX(if (show) 0f else sheet.width.toFloat())
            .alpha(1f)
            .setDuration(300L)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (!show) {
                            sheet.visibility = View.GONE
                        }
                    }
                }
            )
    }

    /**
     * The fade runs only inside dimBackgroundContainer, and hiding uses GONE, so the dim takes no
     * space while off.
     */
    fun setDimVisible(visible: Boolean) {
        val fade = Fade(if (visible) Fade.IN else Fade.OUT)
        TransitionManager.beginDelayedTransition(binding.dimBackgroundContainer, fade)

        binding.dimBackground.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Changes only the layout params of the bottom sheet and the given panel, so the new heights
     * apply on the next layout pass.
     */
    fun setLayoutFullScreen(layout: FrameLayout, enable: Boolean) {
        if (enable) {
            binding.bottomsheetContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            binding.bottomsheetContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Returns true when the press was handled here. It tries these steps in order: hide the
     * keyboard, let a shown fragment handle it, swallow it during a panel swap, step back one
     * panel. If none of them applies, it logs the dismissal and returns false, so the caller
     * closes the activity.
     */
    final override fun consumeBackPress(): Boolean {
        if (model.keyboardState.value == true) {
            KeyboardUtils.hideKeyboard(this)
            return true
        }

        val activeFragments = getActiveFragments()
        // any stops at the first fragment that returns true, so later fragments never see that
        // press.
        if (activeFragments.any { it?.handleBackPress() == true }) return true

        // With touches locked by an earlier swap, the press is swallowed unless pendingDismiss is
        // set.
        if (!(touchEnabled || pendingDismiss)) return true
        pendingDismiss = false

        var incomingLayout: FrameLayout? = null
        var transitionLayout: FrameLayout? = null

        // The back steps are: save to address; change-location to save, or to address; address to
        // search, only in the map flow.
        when {
            binding.saveAddressContainer.isVisible -> {
                setDimVisible(false)
                setCrossButtonVisible(false)
                incomingLayout = binding.addAddressContainer
                transitionLayout = binding.saveAddressContainer
            }

            binding.changeLocationContainer.isVisible -> {
                // isInvisible is true only for INVISIBLE, so a GONE save panel sends back to the
                // address panel instead.
                if (binding.saveAddressContainer.isInvisible) {
                    setDimVisible(true)
                    incomingLayout = binding.saveAddressContainer
                } else {
                    setDimVisible(false)
                    setCrossButtonVisible(false)
                    incomingLayout = binding.addAddressContainer
                }
                transitionLayout = binding.changeLocationContainer
            }

            binding.addAddressContainer.isVisible -> {
                // Outside the map flow both layouts stay null, so the address panel has no panel
                // to return to and the press falls through to the dismissal branch below.
                if (model.isMapFlow) {
                    toggleMapSheet(false)
                    setStatusBarTheme(false)
                    incomingLayout = binding.selectLocationContainer
                    transitionLayout = binding.addAddressContainer
                }
                // The map-dismissed event is tracked whenever the address panel was showing, in
                // the map flow or not, using the tracking data saved by onLocationFetched.
                model.addressNetworkEvent.value?.response?.trackingConfig?.mapTrackingData?.let { mapTrackingData ->
                    createTracker()?.trackMapDismissed(
                        BaseTrackingData
                            .getBaseTrackingDataObject(mapTrackingData),
                        model.config.extraTrackingData
                    )
                }
            }
        }

        if (incomingLayout != null && transitionLayout != null) {
            // Touches stay locked until transitionListener calls refreshFragments, so taps cannot
            // start a second swap during the fade.
            touchEnabled = false
            openPanels(this, incomingLayout, transitionLayout)
            // Going from change-location back to the address panel fires clearSearchEvent.
            if (incomingLayout == binding.addAddressContainer && transitionLayout == binding.changeLocationContainer) {
                model.clearSearchEvent.value = null
            }
        } else {
            // A null source is logged as an empty string.
            val locationSource = StringUtils.emptyIfNull(model.config.source?.source)
            val eventBuilder = ZConsumerTracker.getEventBuilder()
            eventBuilder.eventName = "LocationSheetDismissed"
            eventBuilder.sessionId = LocationSessionHandler.getSessionId()
            w0.fillAndSendTable(eventBuilder, 14, locationSource)
            return false
        }
        return true
    }

    /**
     * Uses model.keyboardState, not the view tree. When the keyboard is up, it hides it and runs
     * the action 200 ms later on the root view. Otherwise it runs the action at once, on the
     * current call.
     */
    fun runAfterKeyboardHidden(action: Runnable) {
        if (model.keyboardState.value == true) {
            KeyboardUtils.hideKeyboard(this)

            ViewUtils.getRoot(binding).postDelayed({
                action.run()
            }, 200L)
        } else {
            action.run()
        }
    }

    fun addInitialFragments() {
        // The tag checks make this idempotent, so fragments the FragmentManager restored after
        // recreation are reused rather than added twice.
        if (supportFragmentManager.findFragmentByTag("LocationMapFragment") == null) {
            val mapFragment = LocationMapFragment().apply {
                arguments = StarterConfigUtils.toBundle(model.config)
            }
            ActivityUtils.addFragment(
                mapFragment,
                binding.mapContainer.id,
                supportFragmentManager,
                "LocationMapFragment"
            )
        }
        if (supportFragmentManager.findFragmentByTag("ConfirmLocationFragmentV2") == null) {
            // The confirm fragment is built from the model's config plus its initialShowSet and
            // showDimBg.
            val confirmFragment = ConfirmLocationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        "init_model",
                        ConfirmLocationFragment.InitModel(
                            model.config,
                            false,
                            null,
                            null,
                            LocationSearchModel.initialShowSet,
                            true,
                            model.showDimBg
                        )
                    )
                }
            }
            ActivityUtils.addFragment(
                confirmFragment,
                binding.addAddressContainer.id,
                supportFragmentManager,
                "ConfirmLocationFragmentV2"
            )
        }
    }

    /**
     * The first panels' fragments are added only once the window's enter animation has finished,
     * and only on the first call.
     */
    final override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        if (!initialized) {
            addInitialFragments()
            refreshFragments()
            initialized = true
        }
    }

    final override fun startWithConfig(config: LocationSearchActivityStarterConfig) {
        // The search panel opens first, and only then is the config posted to searchConfigEvent.
        runAfterKeyboardHidden { openSearchWithConfig(config); model.searchConfigEvent.value = config }
    }

    final override fun showLocationPrompt(initModel: UpdateLocationPromptFragment.LocationPromptInitModel) {
        UpdateLocationPromptFragment().apply {
            arguments = Bundle().apply {
                putSerializable("init_model", initModel)
            }
            show(supportFragmentManager, "UpdateLocationPromptFragment")
            // The listener is set on the prompt fragment right after show() is called on it.
            interaction =
                object : UpdateLocationPromptFragment.PromptActionListener {
                    override fun onPrimaryActionClicked(actionItem: ActionItemData?) {
                        checkAction(actionItem, true)
                    }

                    // Dismissing the prompt is ignored.
                    override fun onPromptDismissed(actionItem: ActionItemData?) {}
                    override fun onSecondaryActionClicked(actionItem: ActionItemData?) {
                        checkAction(actionItem, false)
                    }

                    // Offers the action to the shown fragments in order and stops at the first one
                    // that returns true; isClicked is true for the primary action and false for
                    // the secondary one.
                    private fun checkAction(actionItem: ActionItemData?, isClicked: Boolean) {
                        for (fragment in getActiveFragments()) {
                            if (fragment?.handleLocationPromptAction(
                                    actionItem,
                                    isClicked
                                ) == true
                            ) {
                                break
                            }
                        }
                    }
                }
        }
    }

    /**
     * Inside this method the parameter named model hides the activity's model field.
     */
    final override fun showConfirmLocation(model: ConfirmLocationFragment.InitModel) {
        runAfterKeyboardHidden {
            navigateToConfirmLocation(model)
        }
    }

    /**
     * Adds a new confirm fragment under the same tag that addInitialFragments uses, then swaps the
     * search panel out for the address panel.
     */
    private fun navigateToConfirmLocation(confirmLocationModel: ConfirmLocationFragment.InitModel) {
        val confirmFragment = ConfirmLocationFragment().apply {
            arguments = Bundle().apply {
                putSerializable("init_model", confirmLocationModel)
            }
        }
        ActivityUtils.addFragment(
            confirmFragment,
            binding.addAddressContainer.id,
            supportFragmentManager,
            "ConfirmLocationFragmentV2"
        )
        openPanels(this, binding.addAddressContainer, binding.selectLocationContainer)
    }

    /**
     * In the mapless flow the mapless panel is raised on Z above its siblings and shown, and the
     * form goes into it. Otherwise the save panel replaces the address panel. The dim shows only
     * outside the mapless flow, and the light status bar only inside it.
     */
    final override fun showSaveAddress(config: LocationSearchActivityStarterConfig) {
        if (isMapLessFlow()) {
            binding.maplessSaveAddressContainer.translationZ = ResourceUtils.getDimension(R.dimen.size_40)
            binding.maplessSaveAddressContainer.visibility = View.VISIBLE
        } else {
            binding.maplessSaveAddressContainer.visibility = View.GONE
            openPanels(this, binding.saveAddressContainer, binding.addAddressContainer)
        }
        // The caller's config object is changed in place, taking the model's flow type before it
        // is bundled.
        config.locationFlowType = model.locationFlowType
        val fragment = SaveAddressFragment().apply {
            arguments = StarterConfigUtils.toBundle(config)
        }

        ActivityUtils.addFragment(
            fragment,
            (if (isMapLessFlow()) binding.maplessSaveAddressContainer.id else binding.saveAddressContainer.id),
            supportFragmentManager,
            "SaveAddressFragment"
        )
        setDimVisible(!isMapLessFlow())
        setStatusBarTheme(isMapLessFlow())
    }

    final override fun onBackNavigation() {
        // A false result means no panel was left to return to, so the activity closes.
        if (!consumeBackPress()) finish()
    }

    /** Closing save-address slides the mapless panel away; in other flows it is one step back. */
    final override fun onCloseClicked() {
        val panel = binding.maplessSaveAddressContainer
        if (isMapLessFlow()) panel.animate().x(panel.width.toFloat()).setDuration(300L).setListener(LayoutHideAnimatorListener(panel)) else onBackNavigation()
    }

    final override fun openLocationSearch(config: LocationSearchActivityStarterConfig) = startWithConfig(config)

    companion object {
        /** The shared observer's kind that opens the address form. */
        const val OPEN_ADDRESS_FORM = 29

        /** The location the quick-grocery flow delivers to, set when an address is picked for it. */
        var quickGroceryLocation: ZomatoLocation? = null
            // The private setter means only updateQuickGroceryLocation writes it; as a companion
            // value it is shared by the whole process and outlives any one activity.
            private set

        @JvmStatic
        fun updateQuickGroceryLocation(location: ZomatoLocation) {
            quickGroceryLocation = location
        }

        // A static entry point for code that has only the activity; it passes in the activity's
        // model config.
        @JvmStatic
        fun openPanels(
            activity: LocationSearchActivity,
            layoutToInflate: FrameLayout,
            layoutToTransition: FrameLayout
        ) {
            activity.setupPanelLayout(
                layoutToInflate,
                layoutToTransition,
                activity.model.config
            )
        }

        @JvmStatic
        fun notifyLocationSelected(locationToUpdate: ZomatoLocation) {
            // When the value read is non-null, it is cast to ConsumerKitLocationCommunicatorImpl,
            // and a different type throws ClassCastException. It is then given the address id,
            // coordinates, entity title (empty when null), display title and subtitle, and entity
            // name. When the value is null, nothing happens.
            val communicator = d0.a
            if (communicator != null) {
                (communicator as ConsumerKitLocationCommunicatorImpl).updateUserLocation(
                    locationToUpdate.addressId,
                    locationToUpdate.latLng,
                    locationToUpdate.entityTitle ?: "",
                    locationToUpdate.displayTitle,
                    locationToUpdate.displaySubtitle,
                    locationToUpdate.entityName
                )
            }
        }
    }

    fun setupPanelLayout(
        incomingLayout: FrameLayout,
        outgoingLayout: FrameLayout,
        config: LocationSearchActivityStarterConfig
    ) {
        // Only the search and change-location panels follow the full-screen flag; any other
        // incoming panel keeps its own height while the sheet wraps its content.
        when (incomingLayout) {
            binding.selectLocationContainer -> {
                setLayoutFullScreen(incomingLayout, config.isLocationFullScreen)
            }

            binding.changeLocationContainer -> {
                setLayoutFullScreen(incomingLayout, config.isLocationFullScreen)
            }

            else -> {
                binding.bottomsheetContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // The swap waits for the keyboard to hide. The outgoing panel becomes INVISIBLE rather
        // than GONE, and transitionListener then tidies up and turns touches back on.
        runAfterKeyboardHidden {
            val transition = Fade().addListener(transitionListener)
            TransitionManager.beginDelayedTransition(binding.constraintLayout, transition)
            outgoingLayout.visibility = View.INVISIBLE
            incomingLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Result code 12312 is handled whatever the resultCode is, and a missing or wrongly typed
     * extra counts as a cancel.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val activeFragments = getActiveFragments()

        when {
            // The address form's result (12312) goes to the model; any other result is forwarded
            // to the visible fragments.
            requestCode == 12312 -> {
                val address =
                    data?.getSerializableExtra("extra_user_address") as? AddressResultModel
                if (address != null) {
                    model.onAddressSaved(address)
                } else {
                    model.onAddressSaveCancelled()
                }
            }

            // Any other result goes to every shown fragment, and it is dropped when none is
            // showing.
            activeFragments.isNotEmpty() -> activeFragments.forEach {
                it?.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
        }
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each shown fragment gets the permission result, so whichever one asked can act on it.
        getActiveFragments().forEach {
            it?.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * End is handled the same way as resume. Resume sets the address panel GONE when
     * change-location or save is showing over it, uses the light status bar if the address panel
     * still shows, and calls refreshFragments, which turns touches back on. Pause only refreshes.
     */
    val transitionListener: Transition.TransitionListener =
        object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}
            override fun onTransitionEnd(transition: Transition) {
                onTransitionResume(transition)
            }

            override fun onTransitionPause(transition: Transition) {
                refreshFragments()
            }

            override fun onTransitionResume(transition: Transition) {
                when {
                    binding.changeLocationContainer.isVisible -> binding.addAddressContainer.visibility = View.GONE
                    binding.saveAddressContainer.isVisible -> binding.addAddressContainer.visibility = View.GONE
                }
                if (binding.addAddressContainer.isVisible) {
                    setStatusBarTheme(true)
                }
                refreshFragments()
            }

            override fun onTransitionCancel(transition: Transition) {}
        }

    fun isMapLessFlow(): Boolean {
        return model.isMapLessFlow
    }

    final override fun getModelForFragment(): LocationSearchModel = model

    final override fun getSearchModel(): LocationSearchModel = model

    /**
     * Scoped to the given fragment, so each fragment gets its own view model. ViewModelProvider
     * returns an existing instance when there is one, so the repository built here is used only on
     * first creation.
     */
    override fun getLocationSearchViewModel(bundle: Bundle?, fragment: Fragment): com.zomato.library.locations.search.ui.LocationSearchView {
        return ViewModelProvider(
            fragment,
            LocationSearchViewModel.Factory(
                LocationSearchRepository(
                    UserAddressRepository(true),
                    LocationSearchResultsFetcherImpl(),
                    StarterConfigUtils.fromBundle(bundle)
                )
            )
        ).get(LocationSearchViewModel::class.java)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies before any view is inflated.
        setTheme(R.style.AppTheme_BackgroundDim)
        super.onCreate(savedInstanceState)
        initialized = false

        binding = LocationSearchBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.closeableView.setOnClickListener(com.application.zomato.language.sideProfile.TaggedClickListener(this, 21))
        binding.dismissOverlay.setOnClickListener(com.application.zomato.user.profile.view.ClickDispatcher(this, 23))

        // The model survives configuration changes, so the config in the intent extras reaches the
        // factory only when the model is first created.
        model = ViewModelProvider(
            this,
            LocationSearchModel.Factory(
                StarterConfigUtils.fromBundle(intent?.extras)
            )
        ).get(LocationSearchModel::class.java)

        // Taps on the dim or on the empty root area are treated as back presses.
        binding.dimBackground.setOnClickListener {
            onBackPressed()
        }
        binding.rootContainer.setOnClickListener {
            onBackPressed()
        }
        AtomicViewUtils.applyRoundedOutline(
            ResourceUtils.getDimension(R.dimen.sushi_spacing_base),
            0,
            binding.bottomsheetContainer
        )
        // Each container's tag matches the tag of the fragment it holds.
        binding.changeLocationContainer.tag = "ChangeLocationFragment"
        binding.selectLocationContainer.tag = "SelectLocationFragment"
        binding.addAddressContainer.tag = "ConfirmLocationFragmentV2"
        binding.mapContainer.tag = "LocationMapFragment"
        binding.saveAddressContainer.tag = "SaveAddressFragment"

        // The map flow starts with the sheet collapsed, which also records lastSheetState as
        // false. The map container's touch and focus flags are set in a post, once the view is
        // attached.
        if (model.isMapFlow) {
            setBottomSheetExpanded(false)
            binding.mapContainer.apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    post {
                        isClickable = true
                        isNestedScrollingEnabled = true
                        isFocusable = true
                        isFocusableInTouchMode = true
                    }
                } else {
                    post {
                        isClickable = true
                        isNestedScrollingEnabled = true
                        isFocusable = true
                        isFocusableInTouchMode = true
                    }
                }
            }
        }

        // A failure to make the window translucent is logged and does not stop the activity from
        // opening.
        try {
            ViewUtils.setTranslucentWindow(window)
            ViewUtils.setStatusBarColor(this, R.color.color_transparent)
        } catch (e: Exception) {
            CommonsLogger.logException(e)
        }

        // These observers use the activity as lifecycle owner, so values set before onStart reach
        // them once the activity starts.
        model.mapFooterEvent.observe(this) { locationMapFooter ->
            setMapFooter(locationMapFooter)
        }
        model.saveAddressEvent.observe(this) { config ->
            showSaveAddress(config)
        }
        model.saveAddressFromChangeLocationEvent.observe(this) { v ->
            openPanels(this, binding.saveAddressContainer, binding.changeLocationContainer)
        }
        model.saveAddressFromConfirmEvent.observe(this) { v ->
            openPanels(this, binding.saveAddressContainer, binding.addAddressContainer)
        }
        model.searchFragmentInitModel.observe(this) { locationSearchFragmentInitModel ->
            locationSearchFragmentInitModel?.searchBarConfig?.let { setSearchBarConfig(it) }
        }
        model.tabSelectionEvent.observe(this) { type ->
            setSelectedTab(type)
        }
        model.placeholderEvent.observe(this) { placeholder ->
            placeholder?.let { setPlaceholder(it) }
        }
        model.confirmLocationInitModel.observe(this) { config ->
            showConfirmLocation(config)
        }
        model.mapFlowConfig.observe(this) { params ->
            navigateToMap(params)
        }
        model.mapSheetVisibility.observe(this) { showMapSheet ->
            toggleMapSheetHost(showMapSheet == true)
        }
        model.searchConfigEvent.observe(this, DispatchObserver(this, 0))
        model.addressSavedEvent.observe(this, SearchObserver(this, 0))
        model.addressResultEvent.observe(this, com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver(this, 24))
        // A location to show on the map slides the map sheet in.
        model.mapLocation.observe(this, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2(this, 25))
        model.backEvent.observe(this, com.application.zomato.tabbed.home.LiveDataObserver(this, 28))
        model.openAddressFormEvent.observe(this, com.application.zomato.bookmarks.views.actionsheets.SwitchObserver(this, OPEN_ADDRESS_FORM))
        // The form goes into the save panel, which replaces the search panel.
        model.openSaveAddressEvent.observe(this) {
            openPanels(this, binding.saveAddressContainer, binding.selectLocationContainer)
            // The opened panel shows the address form.
            val form = SaveAddressFragment().apply { arguments = StarterConfigUtils.toBundle(model.config) }
            ActivityUtils.addFragment(form, binding.saveAddressContainer.id, supportFragmentManager, "SaveAddressFragment")
        }

        // The sheet-open event is skipped for new users, and a null resId is sent as an empty
        // string.
        if (!model.config.isNewUserFlow) {
            createTracker()?.run {
                trackSheetOpened(
                    model.config.sessionId,
                    StringUtils.emptyIfNull(model.config.resId?.toString()),
                    model.config.source
                )
            }
        }

        if (model.config.isDarkModeEnabled) {
            window.navigationBarColor = ResourceUtils.getColor(R.color.sushi_night_100)
        }

        // Picks the first panel once per onCreate. The map flow posts the map config. A new
        // add-address flow that must fetch the address opens the form. Everything else opens the
        // confirm panel. The observers registered above act on whichever value is set.
        model.apply {
            val initModel = config
            when {
                isMapFlow -> mapFlowConfig.value = initModel
                shouldFetchAddress() && initModel.isNewAddAddressFlowEnabled -> openSaveAddressEvent.setValue(null)
                else -> {
                    confirmLocationInitModel.value = ConfirmLocationFragment.InitModel(
                        initConfig = config,
                        fetchAddress = shouldFetchAddress(),
                        showDimBg = initModel.confirmUserDismissOnAddAddress
                    )
                }
            }
        }
    }

    /**
     * A null footer clears footerData and sets the title to an empty string, but leaves
     * selectedFooter holding the last real footer.
     */
    final override fun setMapFooter(footer: LocationMapFooter?) {
        footerData.value = footer
        titleData.value = footer?.title?.text ?: ""
        footer?.let { selectedFooter.value = it }
    }

    final override fun setSelectedTab(type: Int) {
        model.selectedTab.value = type
    }

    final override fun setPlaceholder(placeholder: TextData) {
        model.placeholder.value = placeholder
    }

    final override fun setSearchBarConfig(searchBarConfig: SearchBarConfig) {
        model.searchBarConfig.value = searchBarConfig
    }

    /**
     * A location picked for the app becomes its location; one picked for the caller goes back as the result. The sheet
     * is dismissed either way, once the work the pick posted has run.
     */
    final override fun getResultHandler(): LocationSearchFragment.ResultHandler = object : LocationSearchFragment.ResultHandler {
        override fun onInternalLocationSelected(location: ZomatoLocation) {
            notifyLocationSelected(location)
            window.decorView.post(com.zomato.android.zcommons.aerobar.ActivityTeardownRunnable(this@LocationSearchActivity))
        }

        override fun onExternalLocationSelected(location: ZomatoLocation) {
            // The result uses the extra key that onActivityResult reads for 12312.
            setResult(RESULT_OK, Intent().putExtra("extra_user_address", AddressResultModel(location = location)))
            window.decorView.post(com.zomato.android.zcommons.aerobar.ActivityTeardownRunnable(this@LocationSearchActivity))
        }
    }

    final override fun getFooterData(): MutableLiveData<LocationMapFooter> = footerData

    final override fun getSelectedFooterData(): MutableLiveData<LocationMapFooter> = selectedFooter

    final override fun getTitleData(): MutableLiveData<String> = titleData

    final override fun getLocationViewModel(): LocationSearchModel = model

    final override fun getViewModel(): LocationSearchModel = model

    final override fun getDismissEvent(): SingleLiveEvent<Void> = dismissEvent

    final override fun markFlowCompleted() {
        // Once set, isFlowCompleted stays true for this instance.
        flowCompleted = true
    }

    final override fun isFlowCompleted(): Boolean = flowCompleted

    final override fun onStart() {
        super.onStart()
        // The keyboard listener is registered again on every start.
        setKeyboardVisibilityListener(keyboardListener, null)
    }

    val keyboardListener = object : ViewHelper {
        // While the address panel shows, the keyboard turns on the dim. It also expands the sheet
        // unless change-location is showing too. With the save panel showing, it switches to the
        // light status bar.
        override fun onKeyboardShown() {
            if (keyboardVisible) return
            keyboardVisible = true
            model.keyboardState.value = true

            when {
                binding.addAddressContainer.isVisible -> {
                    setDimVisible(true)
                    if (!binding.changeLocationContainer.isVisible) {
                        setBottomSheetExpanded(true)
                    }
                }

                binding.saveAddressContainer.isVisible -> {
                    setStatusBarTheme(true)
                }
            }
        }

        override fun onKeyboardHidden() {
            if (!keyboardVisible) return
            keyboardVisible = false
            model.keyboardState.value = false

            when {
                // Collapses the sheet only when the address panel shows alone, so the expansion
                // made for the keyboard is undone without affecting stacked panels.
                binding.addAddressContainer.isVisible && !binding.changeLocationContainer.isVisible && !binding.saveAddressContainer.isVisible -> {
                    setDimVisible(false)
                    setBottomSheetExpanded(false)
                }

                binding.saveAddressContainer.isVisible -> {
                    setStatusBarTheme(false)
                }
            }
        }
    }

    /**
     * The event is kept in the model so that consumeBackPress can later read its map tracking
     * data; a map view is tracked only while the map container is visible.
     */
    final override fun onLocationFetched(addressNetworkEvent: AddressNetworkEvent?) {
        model.addressNetworkEvent.value = addressNetworkEvent
        val trackingData = addressNetworkEvent?.response?.trackingConfig?.mapTrackingData
        val extraTrackingData = model.config.extraTrackingData
        if (binding.mapContainer.isVisible) {
            createTracker()?.trackMapViewed(
                BaseTrackingData
                    .getBaseTrackingDataObject(trackingData),
                extraTrackingData
            )
        }
    }

    /**
     * Acts only in the mapless flow. Showing opens the save-address form with the model's config,
     * and hiding sets the mapless panel GONE and hides the cross button.
     */
    final override fun toggleMapSheetHost(showMapSheet: Boolean) {
        if (isMapLessFlow()) {
            if (showMapSheet) {
                showSaveAddress(model.config)
            } else {
                binding.maplessSaveAddressContainer.visibility = View.GONE
                setCrossButtonVisible(false)
            }
        }
    }

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning true marks the touch as consumed, so no view receives it while touches are
        // locked.
        return if (!touchEnabled) true else super.dispatchTouchEvent(ev)
    }

    final override fun onPause() {
        super.onPause()
        // The slide animation is set only when the activity is finishing, not on an ordinary
        // pause.
        if (isFinishing) {
            overridePendingTransition(
                R.anim.location_slide_in_bottom,
                R.anim.location_slide_out_bottom
            )
        }
    }

    /**
     * True switches to a light status bar, which means dark icons, on a grey bar; false clears
     * that and makes the bar transparent.
     */
    fun setStatusBarTheme(setVisible: Boolean) {
        if (setVisible) {
            StatusBarUtils.setLightStatusBar(this)
            StatusBarUtils.setSystemBarColor(this, R.color.sushi_grey_100)
        } else {
            StatusBarUtils.clearLightStatusBar(this)
            StatusBarUtils.setSystemBarColor(this, R.color.color_transparent)
        }
    }
}
