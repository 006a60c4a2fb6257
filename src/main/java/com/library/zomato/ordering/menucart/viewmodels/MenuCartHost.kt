/*
 * Defines the host that menu and cart collaborators work through. It exposes one-shot event
 * streams for UI effects such as status, navigation, dialogs and errors. It also exposes the cart
 * and packages repositories, a coroutine scope, pro-membership values and a saved-state bundle.
 * Through its inherited interfaces it also takes upload-manager and location-fetch callbacks. Its
 * methods feed results back in, such as status changes, gold plans and activity results, and drive
 * the cart through start, reset, refresh and save.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.repo.CartStateRepository
import com.library.zomato.ordering.menucart.repo.PackagesRepository
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import com.zomato.commons.common.OneShotEvent
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

import kotlinx.coroutines.CoroutineScope

interface MenuCartHost : UploadManagerListener, LocationFetchCommunicator {
    val statusEvent: LiveData<OneShotEvent<Resource.Status?>>
    /**
     * Nullable, so a host may expose no action stream at all.
     */
    val actionEvent: LiveData<OneShotEvent<ActionItemData>>?
    val dialogEvent: LiveData<OneShotEvent<Any>>
    val errorEvent: LiveData<OneShotEvent<Any>>
    val navigationEvent: SingleLiveEvent<Any?>
    val locationEvent: SingleLiveEvent<Any?>
    val cartEvent: SingleLiveEvent<Any?>
    val goldEvent: SingleLiveEvent<Any?>
    val retryEvent: SingleLiveEvent<Any?>
    /**
     * Unlike most event streams here this one is mutable, so holders of the host can post activity
     * results into it directly.
     */
    val activityResultEvent: MutableLiveData<OneShotEvent<ActivityResultData>>
    val analyticsEvent: LiveData<OneShotEvent<Any>?>
    val instructionsEvent: LiveData<OneShotEvent<Any?>>
    val repository: CartStateRepository
    val coroutineScope: CoroutineScope
    val packagesRepository: PackagesRepository
    val proSaveAmount: Double
    val isProMembershipAdded: Boolean
    val savedState: Bundle
    /**
     * Typed as MediatorLiveData of Any, so callers can attach sources or set snack-bar values of
     * any type.
     */
    val snackBarEvent: MediatorLiveData<Any>
    val instructionsList: LiveData<OneShotEvent<List<InstructionData>>>
    /**
     * The map inside each event may be null, even when the event itself is present.
     */
    val instructionsMapEvent: LiveData<OneShotEvent<HashMap<String, InstructionData>?>>

    val locationConfig: LocationSearchActivityStarterConfig

    fun onStatusChanged(resStatus: Resource.Status)
    fun onGoldPlanLoaded(cachedPlanData: GoldPlanResult)
    fun start()
    fun onActivityResult(event: ActivityResultData)
    fun resolveAction(actionData: ActionItemData)
    fun resetCart()
    fun refreshCart()
    /**
     * Implementations must handle a null refresh page.
     */
    fun applyRefreshPage(refreshPageData: MenuRefreshPageData?)
    fun saveCart()
    fun setLoading(loading: Boolean)
    fun showMessage(message: String)
    fun setInstructionsMap(map: HashMap<String, InstructionData>)
    fun isRefreshRequired(): Boolean
    /**
     * Takes a nullable, star-projected list, so this contract fixes no element type.
     */
    fun setCartItems(list: ArrayList<*>?)
}
