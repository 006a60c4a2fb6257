/*
 * Checks that buttons, rows and snippet views across several screens carry out their click
 * actions: starting a deep-link activity, panning a map, expanding a sheet or calling a listener.
 * Each test instance gets its own FragmentActivity host and tracked list. The init block installs
 * a global atomic-lib provider whose dispatcher appends the first table name of every tracked
 * click, and tearDown removes that provider again. Fragments are attached through show with one
 * serializable argument, and opened reads the link of the next started activity.
 */
package com.application.zomato.red.screens.cancelmembership

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.gold.GoldFullPageInitModel
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard
import com.google.android.gms.maps.GoogleMap
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.ActionDispatcher
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionClickListenerTest {

    /**
     * JUnit creates a new test instance for every test method, so each test builds its own host
     * and starts with an empty tracked list.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val tracked = ArrayList<String?>()

    init {
        // The provider is a global setting, which is why tearDown sets it back to null after every
        // test.
        AtomicLibInit.provider = object : AtomicLibProvider {
            override fun actionDispatcher() = object : ActionDispatcher {
                override fun trackClick(trackingData: BaseTrackingData?, eventType: String, extra: Map<String, String>?) {
                    // Null is recorded when the click has no tracking data, no tracking list or an
                    // empty one, so untracked clicks still show up as entries.
                    tracked += trackingData?.trackingDataList?.firstOrNull()?.tableName
                }
            }
            override fun logException(e: Throwable) {}
        }
    }

    @After
    fun tearDown() {
        AtomicLibInit.provider = null
    }

    private fun link(url: String) = ActionItemData("deeplink", url)
    /**
     * The tracking table name is derived from the url: for example, button("ten") is tracked as
     * t_ten.
     */
    private fun button(url: String) = ButtonData(text = "Go", clickAction = link(url), trackingDataList = listOf(TrackingData("t_$url")))

    /**
     * Fragments that need no argument get the key unused with the value 0, which still gives them
     * a non-null bundle. The fragment is added to the host's content view, and the looper is idled
     * so its setup work runs.
     */
    private fun <T : Fragment> show(fragment: T, key: String, value: java.io.Serializable): T {
        fragment.arguments = Bundle().apply { putSerializable(key, value) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so each call sees only
     * activities started since the previous call, and null when none was started.
     */
    private fun opened() = shadowOf(host).nextStartedActivity?.dataString

    @Test
    fun pageButtonsCarryOutTheirActions() {
        val refund = Robolectric.buildActivity(GoldRefundSuccessActivity::class.java,
            Intent().putExtra(GoldRefundSuccessActivity.EXTRA_ACTION, link("zomato://gold"))).setup().get()
        // The refund screen gets its action through the intent extra and must start an activity
        // for exactly that link.
        refund.actionButton.performClick()
        assertEquals("zomato://gold", shadowOf(refund).nextStartedActivity.dataString)

        val zfeServer = com.application.zomato.app.serveApi("""{"info_center":{"buttonData":{"text":"Go","clickAction":{"type":"deeplink","data":"zfe"},"trackingDataList":[{"tableName":"t_zfe"}]}}}""")
        val zfe = show(ZFEOnboardingFragment(), "unused", 0)
        // Once the button has a click listener, the served button data has been bound; the server
        // can then be shut down, because the click itself needs no network.
        com.application.zomato.app.awaitMain { zfe.infoCenterButton!!.hasOnClickListeners() }
        zfeServer.shutdown()
        zfe.infoCenterButton!!.performClick()
        // One assertion covers both effects of the tap: the deep link that was opened and the
        // table name that was tracked.
        assertEquals("zfe" to listOf<String?>("t_zfe"), opened() to tracked.toList())

        // The tracker's event list is shared, so it is cleared before the tap whose event single()
        // must find.
        OrderingTracker.events.clear()
        val server = com.application.zomato.app.serveApi("""{"rightButton":{"text":"Add","clickAction":{"type":"deeplink","data":"money"}}}""")
        val money = show(ZomatoMoneyLandingPageFragment(), "unused", 0)
        com.application.zomato.app.awaitMain { money.rightButton!!.hasOnClickListeners() }
        server.shutdown()
        money.rightButton!!.performClick()
        assertEquals("money", opened())
        // The tap must be logged as one tap event whose first value is the button's text and whose
        // other three values are null.
        assertEquals("tap" to listOf<String?>("Add", null, null, null), OrderingTracker.events.single())
        // After the fragment is detached, a tap on its retained button must start nothing, so
        // opened() returns null.
        host.supportFragmentManager.beginTransaction().detach(money).commitNow()
        money.rightButton!!.performClick()
        assertEquals(null, opened())

        // This fragment's button comes from the init model argument, not from a server response.
        val gold = show(GoldFullPageFragment(), GoldFullPageFragment.ARG_INIT_MODEL, GoldFullPageInitModel(button("gold2")))
        gold.bottomButton2!!.performClick()
        assertEquals("gold2", opened())
    }

    @Test
    fun mapRowPansTheMapToItsLocation() {
        val map = show(LocationMapFragment(), "unused", 0)
        // A plain GoogleMap instance is handed in as the ready map before any row is added.
        map.onMapReady(GoogleMap())
        map.addLocationItem(ZomatoLocation(latLng = ZLatLng(12.5, 77.25))).itemView.performClick()
        assertEquals(12.5 to 77.25, map.map.cameraTarget.let { it.latitude to it.longitude })
        // The target is reset so that the next assertion can tell whether a click on a row built
        // without coordinates moved the camera.
        map.map.cameraTarget = null
        map.addLocationItem(ZomatoLocation()).itemView.performClick()
        assertEquals(null, map.map.cameraTarget)
    }

    @Test
    fun shownOrderHeaderTapExpandsTheSheet() {
        val crystal = (Robolectric.buildActivity(com.zomato.crystal.view.CrystalActivityV2::class.java).setup().get().supportFragmentManager.fragments.first() as CrystalFragmentV2)
        val vm = crystal.viewModel!!
        // The header, the toolbar's title and its title text each open the sheet.
        vm.orderStatusContainerLiveData.value = HeaderData()
        // The header data is set first so that the header is shown. updateBottomSheetState(0) runs
        // before every click, so an expansion caused by one view cannot satisfy the next view's
        // check.
        for (view in listOf(crystal.headerView!!, crystal.titleLayout!!, crystal.titleView!!)) {
            vm.updateBottomSheetState(0)
            view.performClick()
            assertTrue(vm.isBottomSheetExpanded())
        }
    }

    @Test
    fun snippetTapsReachTheirListeners() {
        // Every listener appends to this one list, and the final assertion compares it in order,
        // so the taps must happen in the sequence below.
        val heard = ArrayList<Any?>()
        val card = ImageTextSnippetTypeCategoryCard(host, listener = object : ImageTextSnippetTypeCategoryCard.CategoryCardListener {
            override fun onCategoryCardClicked(data: ImageTextSnippetTypeCategoryCard.CardData?) { heard += data?.title }
        })
        card.setData(ImageTextSnippetTypeCategoryCard.CardData("Pizza"))
        card.performClick()
        // The home list shows a category card for its data; the card takes taps.
        val shown = com.zomato.ui.lib.utils.rv.viewrenderer.rowView(com.zomato.ui.lib.utils.rv.viewrenderer.homeList(ImageTextSnippetTypeCategoryCard.CardData("Sushi")), 0) as ImageTextSnippetTypeCategoryCard
        // rowView renders row 0 of the home list built from the Sushi data; the recorded pair
        // holds that row's text and whether it has a click listener.
        heard += shown.text.toString() to shown.hasOnClickListeners()

        val onTime = CartOnTimeOrFreeViewHolder(android.widget.LinearLayout(host), object : CartOnTimeOrFreeViewHolder.Listener {
            override fun onOnTimeOrFreeClicked(data: CartOnTimeOrFreeData) { heard += data.itemName }
            override fun onCheckChanged(checked: Boolean, amount: Double, itemName: String, popup: java.io.Serializable?, snippetType: String) {}
            override fun handleClickAction(action: com.zomato.ui.atomiclib.data.action.ActionItemData?) {}
        })
        // A tap on an item with an empty name must not reach onOnTimeOrFreeClicked, because only
        // Biryani appears in the expected list.
        onTime.bind(CartOnTimeOrFreeData(""))
        onTime.itemView.performClick()
        onTime.bind(CartOnTimeOrFreeData("Biryani"))
        onTime.itemView.performClick()

        // The data object is kept so the listener's argument can be compared against this same
        // value.
        val crystalData = CrystalSnippetDataType6()
        CrystalSnippetType6View(host, object : CrystalSnippetType6View.CrystalSnippetType6Listener {
            override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) { heard += data }
        }).apply { setData(crystalData) }.performClick()

        // A tap on the right button passes the whole snippet data to the listener, not the
        // button's action; button("ten") also gives the snippet the tracking name t_ten.
        val type10 = V2ImageTextSnippetDataType10(button("ten"))
        ZV2ImageTextSnippetType10(host, object : ZV2ImageTextSnippetType10.Interaction {
            override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) { heard += data }
            override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {}
        }).apply { setData(type10) }.rightButton.performClick()

        // The action is kept so the overlay listener's argument can be compared against it.
        val bgAction = link("bg")
        HorizontalListOverlayViewHolder(FrameLayout(host), object : HorizontalListOverlayViewHolder.Interaction {
            override fun onBGActionButtonClicked(action: ActionItemData?) { heard += action }
        }).apply { setBGLayoutData(BGLayoutType4Data(bgAction)) }.itemView.performClick()

        val filters = com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment()
        val rows = android.widget.LinearLayout(host)
        // One filter row is built for an item and another for null. After one tap each, only the
        // item's checkbox, the first child of its FrameLayout row, is checked.
        val vegRow = filters.addFilterRow(rows, com.zomato.android.zcommons.filters.data.FilterObject.FilterItem("veg"))
        val emptyRow = filters.addFilterRow(rows, null)
        vegRow.performClick(); emptyRow.performClick()
        assertEquals(true to false, ((vegRow as FrameLayout).getChildAt(0) as android.widget.CheckBox).isChecked to ((emptyRow as FrameLayout).getChildAt(0) as android.widget.CheckBox).isChecked)

        assertEquals(listOf("Pizza", "Sushi" to true, "Biryani", crystalData, type10, bgAction), heard)
        // t_ten comes from the snippet's button; the null entry comes from a later click tracked
        // without a first table name.
        assertEquals(listOf<String?>("t_ten", null), tracked)
    }
}
