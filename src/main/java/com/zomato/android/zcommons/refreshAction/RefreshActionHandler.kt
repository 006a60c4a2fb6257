/*
 * Declares the calls a screen implements to act on server refresh and sheet-opening actions. Each
 * method takes the payload type of its own action, except two bare page calls. No order of calls
 * or shared state is laid down; the implementing screen decides what each call does.
 */
package com.zomato.android.zcommons.refreshAction

import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** A screen that acts on refresh actions sent by the server. */
interface RefreshActionHandler {
    fun refreshOrpPage(data: ORPRefreshPageData?)
    fun refreshGenericCart(data: RefreshGenericCartData?)
    fun refreshProfile(data: RefreshProfileData?)
    fun refreshSearch(data: SearchRefreshData?)
    fun refreshMenuPage(data: MenuRefreshPageData?)
    fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?)
    /**
     * Takes no payload, so the screen alone decides what to refresh; the same holds for
     * reloadPage.
     */
    fun refreshPage()
    fun reloadPage()
    fun refreshCartPage(data: CartRefreshPageData?)
    /**
     * The only method whose payload is non-null, so callers must always pass data.
     */
    fun refreshMapsPage(data: RefreshMapsPageData)
    /**
     * Opens a sheet rather than refreshing, as does openDateTimePickerBottomSheet.
     */
    fun openGenericBottomSheet(data: GenericBottomSheetData?)
    fun refreshGeneric(data: GenericRefreshData?)
    fun openDateTimePickerBottomSheet(data: DateTimePickerBottomSheetData?)
    fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?)
}
