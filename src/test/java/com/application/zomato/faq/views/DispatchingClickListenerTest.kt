/*
 * Robolectric tests for back and close controls, the language sheet, closing menu search, the
 * delivery-closed dialog, the date range picker and the cart location checkbox. A per-instance
 * FragmentActivity host and a show helper attach fragments and drain the main looper before
 * clicks. Several tests set process-wide hooks first, such as AeroBarHelper.refreshListener,
 * f_2.d, the OrderSDK client type and stored preferences. Callbacks then record into local lists
 * or counters, and some tests reset the hooks at the end.
 */
package com.application.zomato.faq.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.newRestaurant.view.MenuSeeMoreActivity
import com.application.zomato.utils.LanguageUtils
import com.google.android.gms.measurement.internal.f_2
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.UiInteractionsForMenuFab
import com.library.zomato.ordering.order.DeliveryClosedDialogFragment
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsActivity
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DispatchingClickListenerTest {

    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The optional tag is passed to both show() and add(); closingMenuSearch registers the menu
     * under "MenuFragment" before opening search.
     */
    private fun <T : Fragment> show(fragment: T, tag: String? = null): T {
        if (fragment is DialogFragment) fragment.show(host.supportFragmentManager, tag)
        else host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, tag).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun backAndCloseIconsLeaveTheirScreens() {
        val faqHost = com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://gold_faq")
        val faq = faqHost.supportFragmentManager.fragments.single()
        ((faq.requireView() as android.view.ViewGroup).getChildAt(0) as GenericFaqToolbar).leftIcon.performClick()
        assertTrue(faqHost.isFinishing)
        // For each screen, the first touchable view under content is expected to close it.
        for (type in listOf(MenuSeeMoreActivity::class.java, ZomatoAwardsActivity::class.java, ZMenuGallery::class.java)) {
            // ZomatoAwardsActivity is opened through its deep link, while the other screens are
            // built directly.
            val activity: Activity = if (type == ZomatoAwardsActivity::class.java) com.application.zomato.app.openLink("zomato://awards") else Robolectric.buildActivity(type).setup().get()
            activity.findViewById<android.view.View>(android.R.id.content).touchables[0].performClick()
            // The simple class name labels the assertion, so a failure names the screen that
            // stayed open.
            assertTrue(type.simpleName, activity.isFinishing)
        }
    }

    @Test
    fun languageSheetSwitchesOnlyToANewLanguageAndCloses() {
        val events = ArrayList<String>()
        // Both hooks append to the same list, so the final assertion also fixes the order in which
        // they run.
        AeroBarHelper.refreshListener = { events += "aerobar $it" }
        f_2.d = object : f_2.Communicator { override fun onAppLanguageChanged() { events += "app" }; override fun onSavedCartUpdated(cartId: String) {} }
        // Each call opens a fresh language sheet and installs a provider with in-app locale on, a
        // locale manager that only records, and a change listener.
        fun sheet() = (com.application.zomato.app.openLink<com.application.zomato.app.FragmentHostActivity>("zomato://app_language").supportFragmentManager
            .findFragmentByTag(LanguageBottomSheet::class.java.name) as LanguageBottomSheet).apply {
            languageProvider = object : LanguageBottomSheet.LanguageProvider {
                override fun config() = object : LanguageBottomSheet.LanguageConfig { override fun isInAppLocaleEnabled() = true }
                override fun localeManager() = object : LanguageBottomSheet.LocaleManager {
                    override fun setLocale(locale: Locale, persist: Boolean) { events += "locale ${locale.language}" }
                }
            }
            languageChangeListener = object : LanguageBottomSheet.LanguageChangeListener { override fun onLanguageChanged() { events += "listener" } }
        }
        // The apply control is the second child of the sheet's root.
        fun apply(sheet: LanguageBottomSheet) = (sheet.requireView() as android.view.ViewGroup).getChildAt(1).performClick()
        val same = sheet()
        // Applying without choosing a language must fire no hook and still close the sheet.
        apply(same); idle()
        assertTrue(events.isEmpty() && !same.isAdded)
        val other = sheet()
        // The option is found by its tag "hi", which is also the language code expected below.
        other.requireView().findViewWithTag<android.view.View>("hi").performClick()
        apply(other); idle()
        // Order on a real change: set the locale, refresh the aerobar with the language-sheet
        // source, run the app hook, then the listener.
        assertEquals(listOf("locale hi", "aerobar aerobar_api_refresh_source_language_bottom_sheet", "app", "listener"), events)
        // The new language is saved under APP_LANGUAGE.
        assertEquals("hi", BasePreferencesManager.getString(LanguageUtils.APP_LANGUAGE, null))
        assertFalse(other.isAdded)
        // The static hooks are cleared so later tests do not record into this list.
        AeroBarHelper.refreshListener = null; f_2.d = null
    }

    @Test
    fun closingMenuSearchTellsTheMenu() {
        val menu = show(MenuFragment(), "MenuFragment")
        val search = show(MenuSearchFragment())
        // After the close tap, one idle is needed for the removal and the message to the menu to
        // take effect.
        search.closeButton!!.performClick(); idle()
        assertFalse(search.isAdded)
        assertEquals(UiInteractionsForMenuFab.CLOSE_MENU_SEARCH_FRAGMENT, menu.lastUiInteraction)
    }

    @Test
    fun deliveryClosedLeavesForTheMenuOrHomeWithThePromo() {
        var closedMenus = 0
        // The promo stored here must be copied onto the intent that opens HomeActivity.
        BasePreferencesManager.putString("promo_param", "FREE50")
        // Across the two client types, one tap reaches the menu listener and one starts
        // HomeActivity, as the assertions after the loop check.
        for (type in listOf(OrderSDK.ClientType.TYPE_SINGLE_RESTAURANT, OrderSDK.ClientType.TYPE_FOOD_APP)) {
            OrderSDK.getInstance().clientType = type
            val dialog = show(DeliveryClosedDialogFragment().apply {
                menuListener = object : DeliveryClosedDialogFragment.MenuListener { override fun onDeliveryClosed() { closedMenus++ } }
            })
            // The first child of the dialog's content view is tapped.
            dialog.closedDialog!!.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0).performClick(); idle()
            // Each tap must set isActionTaken and dismiss the dialog.
            assertTrue(dialog.isActionTaken && !dialog.closedDialog!!.isShowing)
        }
        assertEquals(1, closedMenus)
        val home = shadowOf(host).nextStartedActivity
        assertEquals(com.application.zomato.tabbed.home.HomeActivity::class.java.name, home.component!!.className)
        assertEquals("FREE50", home.getStringExtra("promo_param"))
    }

    @Test
    fun datePickerAndCartCheckboxReportTheirChoice() {
        var range: Pair<Long?, Long?>? = null
        val listener = object : DateRangePickerFragment.Listener {
            override fun onDateRangeSelected(startDate: Long?, endDate: Long?) { range = startDate to endDate }
        }
        // Start and end dates arrive as the strings "1" and "5" and must reach the listener as the
        // Longs 1 and 5.
        val picker = show(DateRangePickerFragment().apply { arguments = android.os.Bundle().apply { putString("start_date", "1"); putString("end_date", "5") } })
        // The view model holds the listener weakly; the local val keeps it reachable while the
        // test runs.
        picker.viewModel.listenerRef = WeakReference(listener)
        (picker.requireView() as android.view.ViewGroup).getChildAt(1).performClick(); idle()
        assertEquals(1L to 5L, range)
        assertFalse(picker.isAdded)

        val infoClicks = ArrayList<ActionItemData?>()
        val action = ActionItemData("info")
        val vh = CartLocationVH(View(host), CheckBox(host), object : CartLocationVH.Interaction {
            override fun onInfoActionClicked(actionItemData: ActionItemData?, extra: Any?) { infoClicks += actionItemData }
        })
        // The same action is used in both states, so the final list can be compared against it.
        fun data(disabled: Boolean) = CartLocationData(CartLocationData.InfoSelectionContainer(CartLocationData.CheckBoxData(action, disabled)))
        vh.cartLocationData = data(false)
        // When enabled, a tap toggles the checkbox and sends no info callback.
        vh.itemView.performClick()
        assertTrue(vh.checkBox.isChecked && infoClicks.isEmpty())
        vh.cartLocationData = data(true)
        // When disabled, a tap leaves the checkbox checked and reports the action once.
        vh.itemView.performClick()
        assertTrue(vh.checkBox.isChecked)
        assertEquals(listOf(action), infoClicks)
    }
}
