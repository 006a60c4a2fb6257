/*
 * Taps real screens, sheets and view holders under Robolectric and checks that each tap reaches
 * its handler: login options served by the backend, the drawer banner icon, primary buttons, the
 * dine retry and table-state buttons, and snippet row listeners. The two server-driven tests serve
 * a fixed JSON body through serveApi. They wait on the main looper until the screen has filled,
 * check the request path and shut the server down before tapping. Started screens are read from
 * the shadow activity's next started intent and messages from ShadowToast, so each assertion sees
 * the tap's own effect.
 */
package com.application.zomato.login

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HeaderDataContainer
import com.application.zomato.tabbed.data.TopContainer
import com.application.zomato.user.drawer.DrawerFragment
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineTableStateCompletionListener
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderItemData
import com.library.zomato.ordering.menucart.rv.viewholders.DeliveryMenuHeaderViewHolder
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterContainerViewHolder
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.android.zcommons.search.viewholders.AutoSuggestActionButtonViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantCoreFeatureItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantCoreFeatureViewHolder
import com.zomato.ui.atomiclib.atom.ZButton
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderV2ViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {

    @Test
    fun serverLoginOptionsStartTheirSignInOrSayTheyAreDisabled() {
        // Three options are served: "facebook" disabled, "GOOGLE" and "email" enabled. The
        // uppercase type is still expected to yield the tapped_google events asserted below.
        val server = com.application.zomato.app.serveApi("""{"login_options":[{"type":"facebook","text":"Facebook","enabled":false},""" +
            """{"type":"GOOGLE","text":"Google","enabled":true},{"type":"email","text":"Email","enabled":true}]}""")
        // EXTRA_SOURCE "cart" is expected back as the first parameter of the second analytics
        // event.
        val intent = Intent().putExtra(ZomatoActivity.EXTRA_SOURCE, "cart")
        val activity = Robolectric.buildActivity(ZomatoActivity::class.java, intent).setup().get()
        val container = activity.viewBinding.contentContainer
        // The wait ends once the container holds more than three children, which the later lookups
        // rely on: two buttons, and a last child that opens the sheet.
        com.application.zomato.app.awaitMain { container.childCount > 3 }
        assertEquals("/auth/allowed_logins?lang=en&app_version=5.1.7", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
        server.shutdown()
        // allowedLoginsResponse is read through the class rather than the activity, so it outlives
        // this screen; clearing it right after the check keeps it from leaking into other tests.
        assertEquals(3, CropViewportConfig.allowedLoginsResponse!!.loginOptions!!.size)
        CropViewportConfig.allowedLoginsResponse = null
        // Of the three served options only two appear as Buttons on the page; the third is reached
        // through the sheet opened by the container's last child.
        val buttons = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<Button>()
        assertEquals(2, buttons.size)
        // Events logged while the page loaded are cleared, so the lists below hold only what these
        // taps produce.
        LoginAnalytics.events.clear()
        buttons[0].performClick()
        assertEquals("The login option you selected is temporarily disabled", ShadowToast.getTextOfLatestToast())
        // A disabled option shows the toast and logs nothing.
        assertTrue(LoginAnalytics.events.isEmpty())
        buttons[1].performClick()
        assertNotNull(activity.googleLoginHelper)
        assertEquals(listOf("tapped_google", "continue_with_google"), LoginAnalytics.events.map { it.first })
        assertEquals("cart", LoginAnalytics.events[1].second[0])
        assertEquals(false, activity.isLoginInProgress)
        // The third option is in the "more options" sheet, and works from there as on the page.
        container.getChildAt(container.childCount - 1).performClick()
        // Idling runs the pending fragment transaction, so the sheet can be found by its
        // class-name tag.
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag(MoreLoginBottomSheet::class.java.name) as MoreLoginBottomSheet
        (sheet.requireView() as android.widget.LinearLayout).getChildAt(0).performClick()
        // The sheet's first row is the remaining option, and it starts a screen carrying "email"
        // as EXTRA_LOGIN_TYPE.
        assertEquals("email", shadowOf(activity).nextStartedActivity.getStringExtra(ZomatoActivity.EXTRA_LOGIN_TYPE))
    }

    @Test
    fun drawerBannerIconOpensTheHeaderActionOrDismissesTheBanner() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DrawerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Comparing with the stored count plus one, rather than with 1, keeps the check right
        // whatever count was already saved.
        val before = BasePreferencesManager.getInt("sidemenu_banner_user_dismiss_count", 0)
        // The IconData has no clickAction, so the tap dismisses the banner, counts the dismissal
        // and saves the current sessionId.
        fragment.setTopContainer(TopContainer(rightIcon = IconData()))
        fragment.bannerRightIcon!!.performClick()
        assertEquals(View.GONE, fragment.sideMenuBanner!!.visibility)
        assertEquals(before + 1, BasePreferencesManager.getInt("sidemenu_banner_user_dismiss_count", 0))
        assertEquals(DrawerFragment.sessionId, BasePreferencesManager.getString("sidemenu_banner_dismiss_session_id", null))
        val action = ActionItemData("deeplink", "zomato://gold")
        val container = TopContainer(rightIcon = IconData(clickAction = action))
        // The same container goes into both the view model's header data and the view, so the tap
        // finds the action whichever one it reads.
        fragment.viewModel!!.headerDataLiveData.value = HeaderDataContainer(HeaderData(topContainer = container))
        fragment.setTopContainer(container)
        fragment.bannerRightIcon!!.performClick()
        // Idling lets any posted work run before the started intent is read.
        ShadowLooper.idleMainLooper()
        assertEquals("zomato://gold", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun screenPrimaryButtonsCarryOutTheirActions() {
        val action = ActionItemData("deeplink", "zomato://gold/refund")
        // The bottom action is handed to the refund screen through its launch intent.
        val intent = Intent().putExtra(com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity.EXTRA_BOTTOM_ACTION, action)
        val refund = Robolectric.buildActivity(com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity::class.java, intent).setup().get()
        refund.bottomButton.performClick()
        assertEquals("zomato://gold/refund", shadowOf(refund).nextStartedActivity.dataString)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val prompt = com.zomato.library.locations.fragment.LocationCorrectionPromptFragment().apply {
            arguments = android.os.Bundle().apply {
                // The prompt's init model travels serialized in the arguments under "init_model",
                // with a primary button whose action is a deeplink.
                putSerializable("init_model", com.zomato.library.locations.fragment.LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel(primaryButton = ButtonData("Change", ActionItemData("deeplink", "zomato://location"))))
            }
        }
        prompt.show(activity.supportFragmentManager, null)
        // show() commits asynchronously; executing the pending transactions creates the dialog's
        // view before primaryButton is read.
        activity.supportFragmentManager.executePendingTransactions()
        prompt.primaryButton!!.performClick()
        assertEquals("zomato://location", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun dineRetryRunsTheRetryAndHidesTheFailure() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DineCheckoutCartFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var retried = 0
        // The retry lambda only counts calls, so one tap must run it exactly once.
        fragment.showPaymentFailure(DineCartPaymentFailureUIData(retryPaymentLambda = { retried++ }))
        fragment.retryButton!!.performClick()
        assertEquals(1, retried)
        // The same tap also hides the failure view.
        assertEquals(View.GONE, fragment.paymentFailureView!!.visibility)
    }

    @Test
    fun tableStateButtonSwitchesToItsSuccessStateBeforeTheCall() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dine welcome link loads its page; a page that is the table's state shows the sheet.
        val server = com.application.zomato.app.serveApi("""{"buttonData":{"text":"Mark sanitised","clickAction":{"type":"api","data":{"apiData":{"url":"dine/table/sanitised"},""" +
            """"successState":"done","failureState":"failed"}}},"states":{"done":{"buttonData":{"text":"Sanitised"}},"failed":{"buttonData":{"text":"Try again"}}}}""")
        val host = Robolectric.buildActivity(com.application.zomato.app.FragmentHostActivity::class.java,
            com.application.zomato.app.AppDeepLinks.intent(activity, android.net.Uri.parse("zomato://dine_welcome?res_id=7"))).setup().get()
        val welcome = host.supportFragmentManager.fragments.single() as com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
        // The request path is checked only after the sheet has appeared under SANITIZATION_TAG.
        com.application.zomato.app.awaitMain { welcome.childFragmentManager.findFragmentByTag(com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment.SANITIZATION_TAG) != null }
        assertEquals("/dine/welcome?res_id=7&lang=en&app_version=5.1.7", server.takeRequest()!!.path)
        server.shutdown()
        val sheet = welcome.childFragmentManager.findFragmentByTag(com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment.SANITIZATION_TAG) as DineTableSanitizationBottomSheet
        // The apiData object is kept so that its completionListener can be fetched after the tap
        // and called directly, instead of waiting on a network call.
        val api = (sheet.button.buttonData!!.clickAction!!.actionData as ApiActionDataWithState).apiData!!
        sheet.button.performClick()
        // The "done" state's text shows right after the tap, before any result comes back.
        assertEquals("Sanitised", sheet.button.buttonData?.text)
        val listener = api.completionListener as DineTableStateCompletionListener
        // A failure switches the button to the "failed" state's text; the listener is called with
        // null arguments because no real call is made.
        listener.onFailure(null, null)
        assertEquals("Try again", sheet.button.buttonData?.text)
        // Going on to the table closes the sheet.
        sheet.proceedButton!!.performClick()
        // Executing pending transactions applies the sheet's removal before the tag lookup.
        welcome.childFragmentManager.executePendingTransactions()
        assertNull(welcome.childFragmentManager.findFragmentByTag(com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment.SANITIZATION_TAG))
    }

    @Test
    fun snippetRowsHandTheirTapsToTheirListeners() {
        val context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Each listener appends what it was handed, so the order of seen is the order of the taps
        // that got through.
        val seen = mutableListOf<Any?>()
        val action = ActionItemData("deeplink", "zomato://menu")
        val header = DeliveryMenuHeaderViewHolder(TextView(context), object : DeliveryMenuHeaderViewHolder.Interaction {
            override fun onMenuHeaderButtonClicked(action: ActionItemData?) { seen.add(action) }
        })
        header.bind(DeliveryMenuHeaderItemData("Menu", action))
        header.itemView.performClick()
        val filters = FilterContainerViewHolder(TextView(context), object : FilterContainerViewHolder.Interaction {
            override fun onFilterContainerClicked(data: FilterObject.FilterContainer) { seen.add(data) }
        })
        filters.bind(FilterObject.FilterContainer())
        filters.itemView.performClick()
        val tooltip = TooltipSnippetType1(context, object : TooltipSnippetType1.Interaction {
            override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) { seen.add(data?.text) }
        })
        tooltip.setData(TooltipSnippetType1Data("New"))
        tooltip.performClick()
        val suggest = AutoSuggestActionButtonViewHolder(ZButton(context), object : AutoSuggestActionButtonViewHolder.Interaction {
            override fun autoSuggestActionButtonCardButtonClicked(data: ButtonData) { seen.add(data.text) }
        })
        suggest.bind(ButtonData("See all"))
        suggest.itemView.performClick()
        val feature = RestaurantCoreFeatureViewHolder(TextView(context), object : RestaurantCoreFeatureViewHolder.Interaction {
            override fun openCoreFeaturesBottomSheetWrapperOnActivity(deeplink: String?) { seen.add(deeplink) }
        })
        // Only the deeplink string of the feature data is expected to reach the listener.
        feature.bind(RestaurantCoreFeatureItemData("Outdoor seating", "zomato://features"))
        feature.itemView.performClick()
        val overlay = HorizontalListOverlayViewHolder(View(context), object : HorizontalListOverlayViewHolder.Interaction {
            override fun onBGActionButtonClicked(action: ActionItemData?) { seen.add(action) }
        })
        // The overlay binds the same action through its button, and its listener is expected to
        // report that action.
        overlay.setBGLayoutData(BGLayoutType3Data(ButtonData("Go", action)))
        overlay.itemView.performClick()
        val textHeader = TextHeaderV2ViewHolder(TextView(context), object : TextHeaderV2ViewHolder.Interaction {
            override fun onTextHeaderClicked(data: TextHeaderV2) { seen.add(data.title) }
        })
        textHeader.bind(TextHeaderV2("Cards"))
        textHeader.itemView.performClick()
        // assertSame checks identity: the header listener must be handed the very ActionItemData
        // that was bound, not an equal copy.
        assertSame(action, seen[0])
        // The filter holder is in no list (position -1), so its tap is ignored.
        assertEquals(listOf("New", "See all", "zomato://features", action, "Cards"), seen.drop(1))
    }
}
