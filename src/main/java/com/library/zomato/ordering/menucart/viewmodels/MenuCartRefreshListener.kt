/*
 * Routes refresh actions for the menu screen. Of the handler's callbacks, only search, menu and
 * cart refreshes do anything; the rest have empty bodies. A search refresh becomes two posts on
 * the global EventBus. Menu and cart refreshes act on the MenuFragmentViewModelImpl given in the
 * constructor.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.zomato.android.zcommons.refreshAction.RefreshActionHandler
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.android.zcommons.utils.SearchPageRefreshEvent
import com.zomato.android.zcommons.utils.SearchResultRefreshEvent
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * The view model is held for the listener's whole life. Every handler that does work uses it,
 * except refreshSearch, which only talks to EventBus.
 */
class MenuCartRefreshListener(val viewModel: MenuFragmentViewModelImpl) :
    RefreshActionHandler {

    override fun refreshOrpPage(data: ORPRefreshPageData?) {
    }

    override fun refreshGenericCart(data: RefreshGenericCartData?) {
    }

    override fun refreshProfile(data: RefreshProfileData?) {
    }

    /**
     * Both events carry a null payload, so the incoming search data never reaches subscribers. The
     * page event is posted before the result event.
     */
    override fun refreshSearch(data: SearchRefreshData?) {
        EventBus.post(BusEvent(SearchPageRefreshEvent, null))
        EventBus.post(BusEvent(SearchResultRefreshEvent, null))
    }

    override fun refreshMenuPage(data: MenuRefreshPageData?) {
        // The menu payload is ignored.
        viewModel.refreshMenu()
    }

    override fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?) {
    }

    /**
     * refreshPage and reloadPage take no data and do nothing, so a page-level refresh does not
     * reload the menu; only refreshMenuPage does that.
     */
    override fun refreshPage() {
    }

    override fun reloadPage() {
    }

    /**
     * The cart payload is not read. The view model is passed as the receiver of
     * GoldActionHandler's default showCheckoutButton.
     */
    override fun refreshCartPage(data: CartRefreshPageData?) {
        // 3 is the default-argument mask
        com.library.zomato.ordering.menucart.gold.views.GoldActionHandler.Defaults.showCheckoutButton(viewModel, false, 3)
    }

    /**
     * Unlike the other handlers, this one takes a non-null argument, but it still ignores it.
     */
    override fun refreshMapsPage(data: RefreshMapsPageData) {
    }

    override fun openGenericBottomSheet(data: GenericBottomSheetData?) {
    }

    override fun refreshGeneric(data: GenericRefreshData?) {
    }

    override fun openDateTimePickerBottomSheet(data: DateTimePickerBottomSheetData?) {
    }

    override fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?) {
    }
}
