package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/** Where the location sheet was opened from. */
enum class LocationSearchSource(val source: String) {
    APP_HOME("app_home"),
    APP_LAUNCH("app_launch"),
    QUICK_GROCERY("quick_grocery"),
}

/** Which handler receives a picked location. */
enum class ResultType { INTERNAL, EXTERNAL }

/** Opens the sheet on the map at [zomatoLocation]; [userAddress] is the address predicted for the user. */
data class MapConfig(val zomatoLocation: ZomatoLocation? = null, var userAddress: UserAddress? = null) : Serializable

/** What the location sheet is opened with (sent through the starting intent's extras). */
data class LocationSearchActivityStarterConfig(
    val source: LocationSearchSource? = null,
    val sessionId: String? = null,
    val resId: Int? = null,
    val mapConfig: MapConfig? = null,
    val isLocationFullScreen: Boolean = false,
    val isNewUserFlow: Boolean = false,
    val isDarkModeEnabled: Boolean = false,
    val isNewAddAddressFlowEnabled: Boolean = false,
    val confirmUserDismissOnAddAddress: Boolean = false,
    val shouldFetchAddress: Boolean = false,
    val isMapLessFlow: Boolean = false,
    val extraTrackingData: String? = null,
    var locationFlowType: String? = null,
) : Serializable
